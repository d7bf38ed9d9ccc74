package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.os.Handler;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

/**
 * Stand-in for Xiaomi's game-center SDK, which no registry serves: Init reports the end of its
 * init at once and the end of its splash later, on the main thread.
 */
public class MiCommplatform {
    public static void Init(Context context, MiAppInfo appInfo, final OnInitProcessListener listener) {
        listener.finishInitProcess(new ArrayList<String>(), 0);
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMiSplashEnd();
            }
        });
    }
}
