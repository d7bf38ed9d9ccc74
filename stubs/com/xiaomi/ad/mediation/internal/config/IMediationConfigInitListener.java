package com.xiaomi.ad.mediation.internal.config;

/** Stand-in for Xiaomi's ad-mediation SDK: what its init reports to. */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
