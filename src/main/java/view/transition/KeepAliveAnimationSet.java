/*
 * Wraps one animation and ends the parent's view transition for the child by two paths: a posted
 * Runnable loop and a pre-draw callback. Each call to getTransformation during drawing marks the
 * set as alive. run() then reposts itself while drawing continues, and ends the transition once a
 * posted cycle passes with no draw.
 */
package view.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

// Holds the parent's view transition open until the animation has ended and a frame has passed.
public final class KeepAliveAnimationSet extends AnimationSet implements Runnable {

    public final ViewGroup parent;
    public final View child;
    public boolean ended;
    public boolean finished;
    public boolean keepRunning;

    public KeepAliveAnimationSet(final Animation animation, final ViewGroup parent, final View child) {
        // Passing false keeps the wrapped animation's own interpolator.
        super(false);
        this.keepRunning = true;
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(final long currentTime, final Transformation t) {
        this.keepRunning = true;
        // After the end, this keeps returning true so one more frame is drawn, until run() sets
        // finished.
        if (this.ended) return !this.finished;
        if (!super.getTransformation(currentTime, t)) {
            this.ended = true;
            // run() is called just before the next draw, and because ended is set it ends the
            // transition.
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(final long currentTime, final Transformation outTransformation, final float scale) {
        this.keepRunning = true;
        if (this.ended) return !this.finished;
        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            this.ended = true;
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        if (!this.ended && this.keepRunning) {
            this.keepRunning = false;
            this.parent.post(this);
        } else {
            this.parent.endViewTransition(this.child);
            this.finished = true;
        }
    }
}
