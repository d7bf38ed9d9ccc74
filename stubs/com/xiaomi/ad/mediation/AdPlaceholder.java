package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Xiaomi's ad-mediation SDK: what it renders for an ad is here a solid colour with
 * the word "AD" and a "Close" control.
 */
public class AdPlaceholder extends FrameLayout {
    public final Button close;

    public AdPlaceholder(Context context, int color) {
        super(context);
        setBackgroundColor(color);
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(Color.WHITE);
        word.setTextSize(32);
        word.setGravity(Gravity.CENTER);
        addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        close = new Button(context);
        close.setText("Close");
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }
}
