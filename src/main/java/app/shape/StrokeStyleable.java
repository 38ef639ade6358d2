/*
 * Contract for setting a stroke width and a state-dependent stroke color list.
 */
package app.shape;

import android.content.res.ColorStateList;

public interface StrokeStyleable {
    void setStrokeWidth(float strokeWidth);
    void setStroke(ColorStateList strokeColor);
}
