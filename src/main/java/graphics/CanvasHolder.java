/*
 * Mutable holder that exposes a Canvas reference as a CanvasTarget.
 */
package graphics;

import android.graphics.Canvas;

public final class CanvasHolder implements CanvasTarget {
    public Canvas canvas;
}
