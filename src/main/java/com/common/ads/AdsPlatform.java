package com.common.ads;

import android.app.Activity;

/**
 * Base of the ad types: keeps the activity that shows the ad, the load state and the listener that
 * hears of loads and closes.
 */
public abstract class AdsPlatform
{
    protected Activity contextActivry;
    /**
     * Starts false; only subclasses set it, and isLoaded just reads it.
     */
    protected boolean isLoad = false;
    protected AdsListener listener;

    public AdsPlatform(Activity activity)
    {
        this.contextActivry = activity;
    }

    public boolean isLoaded()
    {
        return this.isLoad;
    }

    public void setListener(AdsListener listener)
    {
        this.listener = listener;
    }

    public abstract void preload();

    /**
     * Returns false when nothing is shown, as before a load has finished.
     */
    public abstract boolean show();

    public abstract void destroy();

    public abstract int getAdsType();
}
