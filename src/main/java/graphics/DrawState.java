/*
 * Each DrawState wraps a new CanvasHolder pointing at the one shared Canvas, so every draw state
 * uses that single canvas.
 */
package graphics;

import android.graphics.Rect;

public final class DrawState {
    public final CanvasHolder canvasHolder;

    public DrawState() {
        CanvasHolder holder = new CanvasHolder();
        holder.canvas = CanvasConstants.SHARED_CANVAS;
        new Rect();
        new Rect();
        this.canvasHolder = holder;
    }
}
