// Stand-in for Lottie's BaseStrokeContent: strokes its paths with the animated width and opacity.
package animation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

import animation.keyframe.AnimationListener;
import animation.keyframe.KeyframeAnimation;
import animation.layer.LayerBase;
import animation.model.AnimatableValue;

public abstract class StrokeContentBase implements AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LottieDrawable lottieDrawable;
    public final KeyframeAnimation opacityAnimation;
    public final KeyframeAnimation widthAnimation;
    public final ArrayList<Path> paths = new ArrayList<>();

    /**
     * The dashPattern and dashOffset arguments are ignored here, whereas Lottie's
     * BaseStrokeContent turns them into animations added to the layer.
     */
    public StrokeContentBase(LottieDrawable lottieDrawable, LayerBase layer, Paint.Cap cap, Paint.Join join, float miterLimit, AnimatableValue opacity, AnimatableValue width, List<AnimatableValue> dashPattern, AnimatableValue dashOffset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
    }

    public abstract String getName();

    @Override
    public void onValuesChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Each stored path is drawn as it is, with no dash effect or trim path applied, unlike Lottie.
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float opacity = ((Number) opacityAnimation.getValue()).floatValue();
        paint.setAlpha(Math.max(0, Math.min(255, (int) (parentAlpha / 255f * opacity / 100f * 255))));
        paint.setStrokeWidth(((Number) widthAnimation.getValue()).floatValue());
        canvas.save();
        canvas.concat(parentMatrix);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paint);
        }
        canvas.restore();
    }

    /**
     * Only opacity and stroke width are handled; Lottie also accepts a color filter callback.
     */
    public void setValue(LottieValueCallback value, Object property) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(value);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(value);
        }
    }
}
