package animation.model;

import animation.keyframe.KeyframeAnimation;

/** Stand-in for Lottie's AnimatableValue: the parsed value that makes its keyframe animation. */
public interface AnimatableValue {
    KeyframeAnimation createAnimation();
}
