// Stand-in for Lottie's BaseLayer: the animations it advances.
package animation.layer;

import java.util.ArrayList;

import animation.keyframe.KeyframeAnimation;

public class LayerBase {
    public final ArrayList<KeyframeAnimation> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(KeyframeAnimation animation) {
        animations.remove(animation);
    }
}
