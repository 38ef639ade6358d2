// Stand-in for Lottie's ValueCallbackKeyframeAnimation: a value that only its callback gives.
package animation.keyframe;

import com.airbnb.lottie.value.LottieValueCallback;

public class ValueCallbackAnimation extends KeyframeAnimation {
    public final Object initialValue;

    public ValueCallbackAnimation(LottieValueCallback callback, Object initialValue) {
        this.valueCallback = callback;
        this.initialValue = initialValue;
    }

    @Override
    public Object getAnimatedValue() {
        return initialValue;
    }
}
