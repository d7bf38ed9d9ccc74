/*
 * Sets up process-wide SDKs when the app starts. onCreate starts analytics, builds the game-center
 * app info, starts game-center init, then starts ad mediation through initAds. Game-center and
 * mediation results arrive only through listener callbacks, which log. The splash callback also
 * sets the shared miSplashEnd flag for other code to read.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.ads.AdsUitl;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

import org.cocos2d.demo.R;

public class MyApplication extends MultiDexApplication {
    private static final String TAG = "MMApplication";
    /**
     * Set to true only by the game-center splash callback, which may run on another thread; this
     * field is volatile, so readers on other threads see the change.
     */
    public static volatile boolean miSplashEnd = false;
    /**
     * Holds the id and key passed to the game-center init; it is assigned in onCreate and stays
     * null until then.
     */
    public static MiAppInfo appInfo;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);
        // Logging is switched on before analytics init so that the init itself is logged.
        UMConfigure.setLogEnabled(true);

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        // The listener logs the same message whatever list or code it receives.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int code) {
                Log.i("Demo", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
                miSplashEnd = true;
            }
        });

        // Ad init starts as soon as game-center init has been requested, without waiting for its
        // callbacks.
        initAds();
    }


    public void initAds() {

        // Logs the value AdsUitl.getMetaData returns for the key APP_ID.
        Log.i(TAG, AdsUitl.getMetaData(this, "APP_ID"));
        MiMoNewSdk.init(this, "YOUR_MI_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.i(TAG, "mediation config init failed");
                    }
                });
    }


}
