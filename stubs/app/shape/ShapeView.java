// Stand-in for Carbon's shaped view base: its shape model, the drawable drawn from it, and
// refreshes.
package app.shape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.shape.ShapeAppearanceModel;

public abstract class ShapeView extends View {
    public ShapeAppearanceModel shapeModel;
    public Drawable shapeDrawable;

    public ShapeView(Context context) {
        super(context);
    }

    public void updateOutline() {
        invalidateOutline();
    }

    public void updateAppearance() {
        invalidate();
    }
}
