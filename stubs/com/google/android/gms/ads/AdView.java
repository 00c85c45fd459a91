/*
 * Stand-in for Google Mobile Ads (not a real ad network): ads load at once and close when shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The banner: a grey strip that says "Ad".
 */
public class AdView extends TextView {

    /**
     * A TextView here, where the real AdView is a ViewGroup that shows loaded ads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
