/*
 * Tests that CrosspomoAds shows at most one full-screen ad per load: show is refused before the
 * stub's load answers and while an ad is up, and closing the ad lets the next load answer, even
 * for calls from another thread.
 */
package com.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdPlaceholder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrosspomoAdsTest {
    @Test
    public void showsOnceThenLoadsNextWhenClosed() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        CrosspomoAds ads = new CrosspomoAds(activity, "fullscreen-unit", "signature");
        // The stub's load answer is still queued on the main looper, so nothing is ready yet.
        assertFalse(ads.show());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ads.show());
        assertEquals(1, content.getChildCount());
        assertFalse(ads.show());
        assertEquals(1, content.getChildCount());

        ((AdPlaceholder) content.getChildAt(0)).close.performClick();
        assertEquals(0, content.getChildCount());
        // Lets the load that follows the close answer, so one ad is ready again.
        shadowOf(Looper.getMainLooper()).idle();
        // The game thread calls show() twice before the UI thread runs either show.
        boolean[] shown = new boolean[2];
        Thread game = new Thread(() -> {
            shown[0] = ads.show();
            shown[1] = ads.show();
        });
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first call wins although the UI thread had run neither show, so show must count
        // the ad as used at call time.
        assertTrue(shown[0]);
        assertFalse(shown[1]);
        assertEquals(1, content.getChildCount());
    }
}
