// Stand-in for Carbon's LinearLayout: a plain LinearLayout with Carbon's visibility animators,
// the one running (s) and the one that shows the view (q, none unless set).
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {
    public Animator q;
    public Animator s;

    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
