/*
 * Provides one Canvas instance shared by every DrawState through CanvasHolder.
 */
package graphics;

import android.graphics.Canvas;

public abstract class CanvasConstants {
    public static final Canvas SHARED_CANVAS = new Canvas();
}
