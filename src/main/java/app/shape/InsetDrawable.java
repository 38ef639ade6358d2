/*
 * Contract for setting left, top, right and bottom insets plus an inset color.
 */
package app.shape;

public interface InsetDrawable {
    void setInsets(int left, int top, int right, int bottom);
    void setInsetColor(int insetColor);
}
