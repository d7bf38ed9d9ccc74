/*
 * Shows a banner ad from the Xiaomi mediation SDK in a RelativeLayout panel laid over the
 * activity's content view. The constructor creates the MMAdBanner and calls initBanner, which
 * requests an ad; the load callback keeps the first ad and calls show, which attaches the panel to
 * the content view and renders the ad into it. setVisible, setLayout and remove then change the
 * attached panel, posting view work to the UI thread. destroy detaches the panel, unregisters the
 * lifecycle callbacks and releases the SDK objects, and outcomes go to the inherited listener.
 */
package com.common.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerAds extends AdsPlatform implements Application.ActivityLifecycleCallbacks
{
    public static final String TAG = "XiaomiBannerAds";
    /**
     * The activity's android.R.id.content view, looked up once in the constructor; show adds the
     * panel to it and remove takes it out.
     */
    protected ViewGroup adViewContainer;
    /**
     * Layout the panel gets when show attaches it; setLayout replaces it.
     */
    protected FrameLayout.LayoutParams adViewLayoutParams;
    /**
     * Panel passed to the SDK as the banner container; it is created in initBanner if absent and
     * returned by getAdView.
     */
    protected RelativeLayout adViewPanel;
    /**
     * Set true by show, false by destroy and mirrored by setVisible; nothing in this class reads
     * it.
     */
    protected boolean isActive;
    String adUnitId;
    /**
     * Base height used by setLayout(LayoutParams); initBanner scales it once by the ratio
     * densityDpi / 160.
     */
    int size = 23;
    /**
     * First ad of the last successful load; while it is null, show, setVisible and remove leave
     * the panel alone.
     */
    private MMBannerAd mBannerAd;
    private MMAdBanner mAdBanner;

    /**
     * Order matters: adViewContainer and mAdBanner must exist before initBanner, because the load
     * it starts can call show, which adds the panel to the container.
     */
    public BannerAds(Activity context, String adUnitId)
    {
        super(context);
        this.adUnitId = adUnitId;
        Log.e(TAG, adUnitId);
        // All lifecycle callbacks below are empty; destroy unregisters this object.
        this.contextActivry.getApplication().registerActivityLifecycleCallbacks(this);
        this.adViewContainer = this.contextActivry.findViewById(android.R.id.content);
        mAdBanner = new MMAdBanner(this.contextActivry, this.adUnitId);
        mAdBanner.onCreate();
        initBanner();
    }

    /**
     * Rounds to the nearest dp: with density 3.0, 100 px gives (int)(33.33 + 0.5) = 33.
     */
    public int Px2Dp(Context context, float pxValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5F);
    }

    /**
     * Rounds to the nearest pixel: with density 2.75, 90 dp gives (int)(247.5 + 0.5) = 248.
     */
    public int Dp2Px(Context context, float dp)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5F);
    }

    private void initBanner()
    {
        Log.e(TAG, "initBanner");
        this.adViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM);
        // The negative margin pushes the panel 75 px past the container's bottom edge.
        this.adViewLayoutParams.bottomMargin = -75;
        // The fraction is kept until the result is stored: densityDpi 480 makes size 69, 240 makes
        // it 34 and 120 makes it 17.
        this.size *= (this.contextActivry.getResources().getDisplayMetrics().densityDpi
                / (float) DisplayMetrics.DENSITY_DEFAULT);
        Log.e(TAG, "initBanner" + Dp2Px(this.contextActivry, 90f));

        // Fixed 90 dp, e.g. 270 px at density 3.0; the scaled size is used only by setLayout.
        this.adViewLayoutParams.height = Dp2Px(this.contextActivry, 90);
        if (this.adViewPanel == null)
            this.adViewPanel = new RelativeLayout(this.contextActivry);
        // White at alpha 0 leaves the panel see-through; it stays invisible until show finds a
        // loaded ad.
        this.adViewPanel.setBackgroundColor(Color.WHITE);
        this.adViewPanel.getBackground().setAlpha(0);
        this.adViewPanel.setVisibility(View.INVISIBLE);

        // Draws the panel at half size around its pivot, which by default is its centre.
        this.adViewPanel.setScaleX(0.5f);
        this.adViewPanel.setScaleY(0.5f);
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(adViewPanel);
        adConfig.setBannerActivity(contextActivry);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener()
        {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list)
            {
                Log.e(TAG, "onBannerAdLoaded" + list);
                // Only the first ad is kept; a null or empty list changes nothing and reports
                // nothing.
                if (list != null && list.size() > 0)
                {
                    mBannerAd = list.get(0);
                    isLoad = true;
                    show();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError)
            {
                // No retry is made; the listener only learns that the load failed.
                isLoad = false;
                Log.e(TAG, "onBannerAdLoadError--" + mmAdError.errorCode + "--" + mmAdError.errorMessage);
                if (listener != null)
                {
                    listener.onLoadedFail(BannerAds.this);
                }

            }
        });
    }

    /**
     * The posted task is empty, so no new request is made; the only load is the one initBanner
     * starts.
     */
    public void preload()
    {
        Log.e(TAG, "preload");
        contextActivry.runOnUiThread(new Runnable()
        {
            public void run()
            {
            }
        });
    }

    /**
     * Returns false only when nothing is loaded, and true otherwise, even when the panel was
     * already attached and nothing new happened.
     */
    public boolean show()
    {
        this.isActive = true;
        Log.e(TAG, "show1");
        if (!isLoaded())
            return false;
        Log.e(TAG, "show2");
        // A second call while the panel is attached skips this block, so the panel is never added
        // twice.
        if ((this.mBannerAd != null) && (this.adViewPanel.getParent() == null) && (this.contextActivry != null))
        {
            Log.e(TAG, "show3");
            this.adViewContainer.addView(this.adViewPanel);
            this.adViewPanel.setLayoutParams(this.adViewLayoutParams);
            if (isLoaded())
            {
                this.adViewPanel.setVisibility(View.VISIBLE);
            }
            // The shown ad is reported as a load success, a dismissal as closed (the panel is also
            // hidden), and a render failure as a load failure.
            mBannerAd.show(new MMBannerAd.AdBannerActionListener()
            {

                @Override
                public void onAdShow()
                {
                    Log.e(TAG, "onLoadedSuccess");
                    if (listener != null)
                    {
                        listener.onLoadedSuccess(BannerAds.this);
                    }
                }

                @Override
                public void onAdDismissed()
                {
                    Log.e(TAG, "onAdDismissed");
                    if (listener != null)
                    {
                        listener.onAdsClosed(BannerAds.this);
                    }
                    adViewPanel.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onAdClicked()
                {
                    Log.e(TAG, "onAdClick");
                }

                @Override
                public void onAdRenderFail(int code, String message)
                {
                    Log.e(TAG, "onAdFailed + " + message);
                    isLoad = false;
                    if (listener != null)
                    {
                        listener.onLoadedFail(BannerAds.this);
                    }
                }
            });
        }
        return true;
    }

    /**
     * The loaded ad, if any, is destroyed on the UI thread after the loader's onDestroy.
     */
    public void destroy()
    {
        this.isActive = false;
        remove();
        this.contextActivry.getApplication().unregisterActivityLifecycleCallbacks(this);
        mAdBanner.onDestroy();
        if ((this.contextActivry == null) || (this.mBannerAd == null))
            return;
        this.contextActivry.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (mBannerAd != null)
                {
                    mBannerAd.destroy();
                }
            }
        });
    }

    /**
     * isActive is updated even with no ad loaded, but the panel changes only once an ad exists.
     */
    public void setVisible(boolean isVisible)
    {
        this.isActive = isVisible;
        int visibility = View.INVISIBLE;
        if (isVisible)
            visibility = View.VISIBLE;
        if ((this.mBannerAd == null) || (this.contextActivry == null))
            return;
        final int visibility_f = visibility;
        this.contextActivry.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (adViewPanel != null)
                    adViewPanel.setVisibility(visibility_f);
            }
        });
    }

    /**
     * Forces full width and a height of size, the base 23 scaled in initBanner (69 px at
     * densityDpi 480); null is ignored.
     */
    public void setLayout(FrameLayout.LayoutParams adViewLayoutParams)
    {
        if (adViewLayoutParams != null)
        {
            this.adViewLayoutParams = adViewLayoutParams;
            this.adViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.adViewLayoutParams.height = this.size;
            this.contextActivry.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if (adViewPanel != null)
                    {
                        adViewPanel.setLayoutParams(BannerAds.this.adViewLayoutParams);
                        adViewPanel.requestLayout();
                    }
                }
            });
        }
    }

    /**
     * 161 gives TOP, 160 gives TOP|LEFT and 167 keeps BOTTOM; any other code also keeps BOTTOM,
     * and the height is then overwritten by the other setLayout.
     */
    public void setLayout(int LayoutGravity)
    {
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        switch (LayoutGravity)
        {
            case 161:
                l.gravity = Gravity.TOP;
                break;
            case 160:
                l.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 167:
                l.gravity = Gravity.BOTTOM;

        }
        setLayout(l);
    }

    public View getAdView()
    {
        return this.adViewPanel;
    }

    /**
     * 移除广告
     */
    public void remove()
    {
        // The listener is told onAdsClosed here, without waiting for the posted removal to run.
        if ((this.mBannerAd != null) && (this.adViewPanel.getParent() != null) && (this.contextActivry != null))
        {
            this.contextActivry.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    // Rechecked on the UI thread, since the panel may have been detached after
                    // posting.
                    if ((BannerAds.this.adViewPanel != null) && (BannerAds.this.adViewPanel.getParent() != null))
                        BannerAds.this.adViewContainer.removeView(BannerAds.this.adViewPanel);
                }
            });
            if (this.listener != null)
                this.listener.onAdsClosed(this);
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
    }

    public void onActivityDestroyed(Activity activity)
    {
    }

    public void onActivityPaused(Activity activity)
    {
    }

    public void onActivityResumed(Activity activity)
    {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }

    public void onActivityStarted(Activity activity)
    {
    }

    public void onActivityStopped(Activity activity)
    {
    }

    /**
     * Fixed type code for this class; CrosspomoAds returns 2.
     */
    public int getAdsType()
    {
        return 8;
    }
}
