// Stand-in for Lottie's BaseKeyframeAnimation.AnimationListener.
package animation.keyframe;

public interface AnimationListener {
    void onValuesChanged();
}
