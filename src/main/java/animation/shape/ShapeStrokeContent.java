/*
 * Draws an animated stroke. The constructor maps the model's cap and join ordinals to Android
 * Paint values and passes width, opacity, miter limit and dash settings to StrokeContentBase. It
 * then creates a color animation that is registered with the layer and reports back to this
 * object. Each draw paints with the color interpolated at the current keyframe, applies an
 * optional color filter, and lets the base class stroke the path. setValue lets callers override
 * the color or install a color filter at runtime, and keeps the layer's animation list in step.
 */
package animation.shape;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import animation.keyframe.ColorKeyframeAnimation;
import animation.keyframe.KeyframeAnimation;
import animation.keyframe.ValueCallbackAnimation;
import animation.layer.LayerBase;
import animation.model.StrokeShape;


import layout.core.EnumOrdinals;

public final class ShapeStrokeContent extends StrokeContentBase {
    public final LayerBase layer;
    public final String name;
    public final boolean hidden;
    public final KeyframeAnimation colorAnimation;
    public ValueCallbackAnimation colorFilterAnimation;

    public ShapeStrokeContent(LottieDrawable lottieDrawable, LayerBase layer, StrokeShape shapeStroke) {
        // Cap ordinal 0 is butt and 1 is round; any other ordinal falls to square. Join ordinals 0
        // to 2 map to miter, round and bevel, and anything else passes null.
        super(lottieDrawable, layer, switch (EnumOrdinals.ordinal(shapeStroke.capType)) {
            case 0 -> Paint.Cap.BUTT;
            case 1 -> Paint.Cap.ROUND;
            default -> Paint.Cap.SQUARE;
        }, switch (EnumOrdinals.ordinal(shapeStroke.joinType)) {
            case 0 -> Paint.Join.MITER;
            case 1 -> Paint.Join.ROUND;
            case 2 -> Paint.Join.BEVEL;
            default -> null;
        }, shapeStroke.miterLimit, shapeStroke.opacity,
                shapeStroke.width, shapeStroke.dashPattern, shapeStroke.dashOffset);
        this.layer = layer;
        name = shapeStroke.name;
        hidden = shapeStroke.hidden;
        KeyframeAnimation colorKeyframes = shapeStroke.color.createAnimation();
        colorAnimation = colorKeyframes;
        // Listening to the color animation and adding it to the layer lets the layer advance the
        // color with its other animations and notify this content when it changes.
        colorKeyframes.addUpdateListener(this);
        layer.addAnimation(colorKeyframes);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden strokes draw nothing and leave the paint untouched.
        if (hidden) return;

        Paint paint = this.paint;
        paint.setColor((((ColorKeyframeAnimation) colorAnimation).getIntValue(((ColorKeyframeAnimation) colorAnimation).getCurrentKeyframe(), ((ColorKeyframeAnimation) colorAnimation).getInterpolatedProgress())));

        ValueCallbackAnimation filterAnimation = colorFilterAnimation;
        // Without a filter animation, the paint keeps whatever filter it already has.
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }

        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final void setValue(LottieValueCallback value, Object property) {
        super.setValue(value, property);
        PointF anchorPoint = LottieProperty.TRANSFORM_ANCHOR_POINT;
        // Properties are compared by identity, as boxed keys
        Integer strokeColor = 2;
        // Integer.valueOf caches small values, so the autoboxed 2 is the same object as any other
        // autoboxed 2 passed in.
        if (property == strokeColor) {
            colorAnimation.setValueCallback(value);
        } else if (property == LottieProperty.COLOR_FILTER) {
            ValueCallbackAnimation filterAnimation = colorFilterAnimation;
            LayerBase layer = this.layer;
            // The previous filter animation is removed first, so replacing or clearing the filter
            // leaves no stale animation on the layer; a null value clears the filter.
            if (filterAnimation != null) {
                layer.removeAnimation(filterAnimation);
            }
            if (value == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation(value, null);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }
}
