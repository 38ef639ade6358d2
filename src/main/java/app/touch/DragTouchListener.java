/*
 * Moves the pop-up's window with the finger. A press records where the window and the finger
 * started, and each move sets the window to its start position plus the finger's travel.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.call.CallOverlay;

/**
 * Touch on a window of its own; kind 3 drags the caller-ID pop-up by its window position.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DragTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        CallOverlay overlay = (CallOverlay) this.target;
        switch (event.getAction()) {
            // Returning true here is what makes the following MOVE events arrive.
            case MotionEvent.ACTION_DOWN:
                overlay.downX = overlay.layoutParams.x;
                overlay.downY = overlay.layoutParams.y;
                overlay.touchX = event.getRawX();
                overlay.touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: downX 100 and touchX 300, with the finger now at rawX 340, gives x 140.
                // Raw coordinates are screen-based, so moving the window does not shift them.
                overlay.layoutParams.x = overlay.downX + (int) (event.getRawX() - overlay.touchX);
                overlay.layoutParams.y = overlay.downY + (int) (event.getRawY() - overlay.touchY);
                overlay.windowManager.updateViewLayout(overlay.overlayView, overlay.layoutParams);
                return true;
            // UP, CANCEL and other actions are not consumed.
            default:
                return false;
        }
    }
}
