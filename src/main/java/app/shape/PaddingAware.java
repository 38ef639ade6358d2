/*
 * Contract for setting padding in start, top, end, bottom order, so using start and end rather
 * than left and right.
 */
package app.shape;

public interface PaddingAware {
    void setPadding(int start, int top, int end, int bottom);
}
