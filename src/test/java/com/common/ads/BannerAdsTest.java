/*
 * Robolectric tests of BannerAds over the stub banner SDK. Each test builds a set-up Activity and
 * loads a banner through load, which records every listener callback in order. It then checks the
 * ad view's parent, visibility and layout params, and the recorded callbacks, after showing,
 * failing, closing, hiding, removing and destroying.
 */
package com.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.AdPlaceholder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    /**
     * Callback names in arrival order, so each assertion checks both which callbacks came and
     * their sequence.
     */
    private final List<String> heard = new ArrayList<>();

    private BannerAds load(String adUnitId) {
        BannerAds banner = new BannerAds(activity, adUnitId);
        banner.setListener(new AdsListener() {
            @Override
            public void onLoadedSuccess(AdsPlatform ads) {
                heard.add("success");
            }

            @Override
            public void onLoadedFail(AdsPlatform ads) {
                heard.add("fail");
            }

            @Override
            public void onAdsClosed(AdsPlatform ads) {
                heard.add("closed");
            }
        });
        // The stub SDK posts its load answer to the main looper, so the listener set after
        // construction still hears it, and nothing is recorded until this idle runs.
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void loadedBannerHangsVisibleInContentView() {
        BannerAds banner = load("banner-unit");
        View panel = banner.getAdView();
        assertSame(content, panel.getParent());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(List.of("success"), heard);

        ((AdPlaceholder) ((ViewGroup) panel).getChildAt(0)).close.performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(List.of("success", "closed"), heard);
    }

    @Test
    public void emptyAdUnitIdFails() {
        // The stub answers an empty ad unit id with a load error; the banner must then report
        // fail, refuse to show and leave its view detached.
        BannerAds banner = load("");
        assertEquals(List.of("fail"), heard);
        assertFalse(banner.isLoaded());
        assertFalse(banner.show());
        assertNull(banner.getAdView().getParent());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void setLayoutGravityCodesAndScaledHeight() {
        BannerAds banner = load("banner-unit");
        // 48 is Gravity.TOP, 51 is TOP with LEFT and 80 is BOTTOM; for every code the width stays
        // -1 (MATCH_PARENT) and the height 34 px at hdpi.
        int[][] gravities = {{161, 48}, {160, 51}, {7, 80}};
        for (int[] codeAndGravity : gravities) {
            banner.setLayout(codeAndGravity[0]);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getAdView().getLayoutParams();
            assertEquals(codeAndGravity[1], params.gravity);
            assertEquals(-1, params.width);
            assertEquals(34, params.height);
        }
    }

    @Test
    public void setVisibleRemoveAndDestroy() {
        BannerAds banner = load("banner-unit");
        ViewGroup panel = (ViewGroup) banner.getAdView();
        banner.setVisible(false);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        banner.setVisible(true);
        assertEquals(View.VISIBLE, panel.getVisibility());

        banner.remove();
        assertNull(panel.getParent());
        assertEquals(List.of("success", "closed"), heard);

        banner.destroy();
        assertEquals(0, panel.getChildCount());
        // Reads the Application's private callback list by reflection to check that destroy leaves
        // the banner out of it.
        List<?> callbacks = ReflectionHelpers.getField(activity.getApplication(), "mActivityLifecycleCallbacks");
        assertFalse(callbacks.contains(banner));
    }
}
