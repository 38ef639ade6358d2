/*
 * Contract for exposing the StateAnimator that the implementer holds.
 */
package app.shape;

import app.animation.StateAnimator;

public interface StateAnimatorHolder {
    public StateAnimator getStateAnimator();
}
