/*
 * Checks that Robolectric created MyApplication from the manifest and that its start-up reached
 * the splash end and logged the expected lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startsAnalyticsGameCenterAndAds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Reset first, so only work run by this idle can set it back to true.
        MyApplication.miSplashEnd = false;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.miSplashEnd);
        String log = ShadowLog.getLogs().toString();
        assertTrue(log, log.contains("mi-demo-app"));
        assertTrue(log, log.contains("mediation config init success"));
    }
}
