package com.xiaomi.ad.mediation;

/** Stand-in for Xiaomi's ad-mediation SDK: why a load failed. */
public class MMAdError {
    public static final int ERROR_EMPTY_AD_UNIT_ID = -100;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
