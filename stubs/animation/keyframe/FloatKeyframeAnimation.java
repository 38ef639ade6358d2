// Stand-in for Lottie's FloatKeyframeAnimation: a float from start to end.
package animation.keyframe;

public class FloatKeyframeAnimation extends KeyframeAnimation {
    public final float start;
    public final float end;

    public FloatKeyframeAnimation(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object getAnimatedValue() {
        return start + (end - start) * progress;
    }
}
