package labels;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Marks a row of the language list: the row's background becomes the given drawable (the selected
 * or the unselected look).
 */
public final class PhoneLabelHolder {
    private PhoneLabelHolder() {
    }

    public static void applyIcon(Context context, int drawableRes, LinearLayout row) {
        row.setBackground(context.getResources().getDrawable(drawableRes));
    }
}
