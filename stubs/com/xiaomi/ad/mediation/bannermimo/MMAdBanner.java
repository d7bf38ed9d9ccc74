package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Xiaomi's ad-mediation SDK, an ad service that no registry serves: a load answers
 * later on the main thread, with one banner for an ad unit id and an error for an empty one.
 */
public class MMAdBanner {
    private final Handler handler;
    private final String adUnitId;

    public MMAdBanner(Context context, String adUnitId) {
        this.handler = new Handler(context.getMainLooper());
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onBannerAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_AD_UNIT_ID, "empty ad unit id"));
                } else {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
                }
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
