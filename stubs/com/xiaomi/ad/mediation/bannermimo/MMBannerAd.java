/*
 * Keeps the load's config so destroy removes the placeholder from the same container that show
 * filled.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdPlaceholder;
import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for Xiaomi's ad-mediation SDK: show puts a placeholder into the config's banner
 * container, destroy takes it out.
 */
public class MMBannerAd {
    private final MMAdConfig config;
    private AdPlaceholder view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(final AdBannerActionListener listener) {
        view = new AdPlaceholder(config.bannerActivity, Color.rgb(21, 101, 192));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        view.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdDismissed();
            }
        });
        config.bannerContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
    }

    public void destroy() {
        config.bannerContainer.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFail(int code, String message);
    }
}
