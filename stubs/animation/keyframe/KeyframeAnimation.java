// Stand-in for Lottie's BaseKeyframeAnimation: a value over progress 0..1 that tells its listeners
// when it changes.
package animation.keyframe;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public abstract class KeyframeAnimation {
    public final ArrayList<AnimationListener> listeners = new ArrayList<>();
    public LottieValueCallback valueCallback;
    public float progress;

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setValueCallback(LottieValueCallback callback) {
        valueCallback = callback;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValuesChanged();
        }
    }

    /** The value now: the callback's when one is set, else the animation's own. */
    public Object getValue() {
        return valueCallback != null ? valueCallback.getValue(null) : getAnimatedValue();
    }

    public abstract Object getAnimatedValue();
}
