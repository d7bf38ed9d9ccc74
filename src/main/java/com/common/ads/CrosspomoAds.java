/*
 * Loads and shows full-screen interstitial ads from the Xiaomi mediation SDK, requested in
 * portrait at 1080x1920. The constructor creates the loader and starts a load; the load listener
 * stores the delivered ad in mAd, show hands it to the UI thread and clears the field, and closing
 * the ad starts the next load through preload. Load and render errors are ignored and start no new
 * load, so show keeps returning false until some later load succeeds.
 */
package com.common.ads;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class CrosspomoAds extends AdsPlatform
{
    /**
     * Loader for the ad unit given as appId; it gets onCreate in the constructor and onDestroy in
     * destroy.
     */
    private MMAdFullScreenInterstitial mFullScreenInterstitialAd = null;
    /**
     * Ad ready to show: set by the load callback and cleared by show.
     */
    private MMFullScreenInterstitialAd mAd = null;
    private String appId;
    private String appSignature;

    /**
     * A load error changes nothing, so any earlier stored ad stays; a non-null result replaces it.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            if (mmFullScreenInterstitialAd != null)
            {
                CrosspomoAds.this.mAd = mmFullScreenInterstitialAd;
            }
        }
    };

    public CrosspomoAds(Activity context, String appId, String appSignature)
    {
        super(context);
        this.appId = appId;
        this.appSignature = appSignature;
        // 竖图
        mFullScreenInterstitialAd = new MMAdFullScreenInterstitial(context, appId);
        mFullScreenInterstitialAd.onCreate();
        initConfig();
    }

    /**
     * Each call starts a new load with the same listener, asking for a 1080x1920 image in a
     * 1080x1920 view.
     */
    private void initConfig()
    {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        mFullScreenInterstitialAd.load(adConfig, mFullScreenInterstitialAdListener);
    }

    /**
     * Starts another load; its result replaces any ad already stored.
     */
    @Override
    public void preload()
    {
        initConfig();
    }

    @Override
    public boolean show()
    {
        if (contextActivry != null && mAd != null)
        {
            // The ad is taken here, before the UI thread shows it, so a repeated show() cannot
            // display the same ad again.
            final MMFullScreenInterstitialAd ad = mAd;
            mAd = null;
            contextActivry.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                        }
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                        }
                        // Closing the shown ad starts the next load, so a later show can succeed.
                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            preload();
                        }
                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                        }
                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                        }
                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {

                        }
                    });
                    ad.showAd(contextActivry);
                }
            });
            return true;
        }
        // No loaded ad to show.
        return false;
    }

    /**
     * Does nothing.
     */
    public void requestAd(Boolean waterfallHighest) {

    }

    @Override
    public void destroy() {
        mFullScreenInterstitialAd.onDestroy();
    }

    /**
     * Fixed type code for this class; BannerAds returns 8.
     */
    @Override
    public int getAdsType() {
        return 2;
    }
}
