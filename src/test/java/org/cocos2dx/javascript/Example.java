/*
 * Each listener callback logs its name with the ad's class. After both stub loads answer, the run
 * logs whether the banner hangs shown in the content view, then shows the full-screen ad, closes
 * it by its button and logs that it left. Finally it echoes every captured log line, the app's own
 * included, to standard output.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.common.ads.AdsListener;
import com.common.ads.AdsPlatform;
import com.common.ads.BannerAds;
import com.common.ads.CrosspomoAds;
import com.xiaomi.ad.mediation.AdPlaceholder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a phone would (Robolectric creates MyApplication from the manifest), then shows
 * a banner and a full-screen ad on a plain Activity as a game does, and prints the log:
 * mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private static final String TAG = "Example";

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsListener listener = new AdsListener() {
            @Override
            public void onLoadedSuccess(AdsPlatform ads) {
                Log.i(TAG, "listener: onLoadedSuccess " + ads.getClass().getSimpleName());
            }

            @Override
            public void onLoadedFail(AdsPlatform ads) {
                Log.i(TAG, "listener: onLoadedFail " + ads.getClass().getSimpleName());
            }

            @Override
            public void onAdsClosed(AdsPlatform ads) {
                Log.i(TAG, "listener: onAdsClosed " + ads.getClass().getSimpleName());
            }
        };
        BannerAds banner = new BannerAds(activity, "demo-banner-unit");
        banner.setListener(listener);
        CrosspomoAds fullScreen = new CrosspomoAds(activity, "demo-fullscreen-unit", "demo-signature");
        fullScreen.setListener(listener);
        // Both stub SDKs post their load answers to the main looper; before this idle the
        // full-screen show would return false.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        Log.i(TAG, "banner panel in the content view: " + (banner.getAdView().getParent() == content)
                + ", visible: " + banner.getAdView().isShown());
        Log.i(TAG, "full-screen show(): " + fullScreen.show());
        // addContentView appends to the content view, so the full-screen placeholder is its last
        // child.
        AdPlaceholder shown = (AdPlaceholder) content.getChildAt(content.getChildCount() - 1);
        Log.i(TAG, "full-screen ad over the activity: " + shown.isShown());
        // The stub's close listener removes the placeholder from its parent before reporting the
        // close.
        shown.close.performClick();
        Log.i(TAG, "full-screen ad closed: " + (shown.getParent() == null));

        // Robolectric captures Log calls in ShadowLog rather than a device log, so printing them
        // is what makes the log visible.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
