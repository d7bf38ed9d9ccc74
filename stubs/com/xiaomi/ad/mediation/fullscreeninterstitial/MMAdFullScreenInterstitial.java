package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for Xiaomi's ad-mediation SDK, an ad service that no registry serves: a load answers
 * later on the main thread, with one full-screen ad for an ad unit id and an error for an empty
 * one.
 */
public class MMAdFullScreenInterstitial {
    private final Handler handler;
    private final String adUnitId;

    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
        this.handler = new Handler(context.getMainLooper());
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onFullScreenInterstitialAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_AD_UNIT_ID, "empty ad unit id"));
                } else {
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
                }
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
