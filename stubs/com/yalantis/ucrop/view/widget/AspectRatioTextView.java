// Stand-in for uCrop's AspectRatioTextView: one aspect-ratio choice (X:Y) on the crop screen.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.widget.TextView;

public class AspectRatioTextView extends TextView {
    public float mAspectRatio;
    public float mAspectRatioX;
    public float mAspectRatioY;

    public AspectRatioTextView(Context context, float x, float y) {
        super(context);
        mAspectRatioX = x;
        mAspectRatioY = y;
        mAspectRatio = y == 0 ? 0 : x / y;
        setTitle();
    }

    /** Shows the ratio as "X:Y". */
    public void setTitle() {
        setText((int) mAspectRatioX + ":" + (int) mAspectRatioY);
    }
}
