package animation.keyframe;

/** Stand-in for Lottie's BaseKeyframeAnimation.AnimationListener. */
public interface AnimationListener {
    void onValuesChanged();
}
