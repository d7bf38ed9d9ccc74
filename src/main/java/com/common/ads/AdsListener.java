/*
 * Callbacks for an ad's load success, load failure and close, each given that ad.
 */
package com.common.ads;

public interface AdsListener
{
    void onLoadedSuccess(AdsPlatform ads);

    void onLoadedFail(AdsPlatform ads);

    void onAdsClosed(AdsPlatform ads);
}
