package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for Xiaomi's ad-mediation SDK, an ad service that no registry serves: init succeeds
 * for an app id and fails for an empty one.
 */
public class MiMoNewSdk {
    public static final int ERROR_EMPTY_APP_ID = -1;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(ERROR_EMPTY_APP_ID);
        } else {
            listener.onSuccess();
        }
    }
}
