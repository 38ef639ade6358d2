// Stand-in for Lottie's AnimatableValue: the parsed value that makes its keyframe animation.
package animation.model;

import animation.keyframe.KeyframeAnimation;

public interface AnimatableValue {
    KeyframeAnimation createAnimation();
}
