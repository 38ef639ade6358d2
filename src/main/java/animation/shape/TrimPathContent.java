/*
 * Holds the start, end and offset animations of a trim-path model and registers each one with the
 * layer. Any change to them is relayed to this object's own listeners, so content that trims paths
 * can read the values again. The trim flag and type are copied from the model unchanged, and
 * setContents has nothing to do here.
 */
package animation.shape;

import java.util.ArrayList;
import java.util.List;

import animation.keyframe.AnimationListener;
import animation.keyframe.FloatKeyframeAnimation;
import animation.layer.LayerBase;
import animation.model.TrimPathShape;

public final class TrimPathContent implements ShapeContent, AnimationListener {
    public final ArrayList listeners = new ArrayList();
    public final boolean trimAll;
    public final int type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public TrimPathContent(LayerBase layer, TrimPathShape trimPath) {
        // Throws NullPointerException for a null model before any animation is built.
        trimPath.getClass();
        trimAll = trimPath.trimAll;
        type = trimPath.type;
        FloatKeyframeAnimation start = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        startAnimation = start;
        FloatKeyframeAnimation end = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        endAnimation = end;
        FloatKeyframeAnimation offset = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
        offsetAnimation = offset;
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {

    }

    public final void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValuesChanged() {
        // Each listener is called in registration order, duplicates included.
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).onValuesChanged();
        }
    }
}
