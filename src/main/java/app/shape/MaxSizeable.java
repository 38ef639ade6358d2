/*
 * Contract for capping an implementer's width and height at given maximum values.
 */
package app.shape;

public interface MaxSizeable {
    void setMaximumWidth(int maxWidth);
    void setMaximumHeight(int maxHeight);
}
