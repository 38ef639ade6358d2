// Stand-in for Lottie's ColorKeyframeAnimation: an ARGB colour between the two ends of its
// keyframe.
package animation.keyframe;

import android.animation.ArgbEvaluator;

public class ColorKeyframeAnimation extends KeyframeAnimation {
    /**
     * Here the keyframe is just the two end colours in an int array, not a Lottie Keyframe object.
     */
    public final int[] keyframe;

    public ColorKeyframeAnimation(int startColor, int endColor) {
        keyframe = new int[] {startColor, endColor};
    }

    public Object getCurrentKeyframe() {
        return keyframe;
    }

    public float getInterpolatedProgress() {
        return progress;
    }

    public int getIntValue(Object keyframe, float progress) {
        int[] ends = (int[]) keyframe;
        return (Integer) new ArgbEvaluator().evaluate(progress, ends[0], ends[1]);
    }

    @Override
    public Object getAnimatedValue() {
        return getIntValue(keyframe, progress);
    }
}
