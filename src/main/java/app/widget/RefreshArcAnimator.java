/*
 * Animates a translucent arc rising from the bottom of a bounds rect in response to pull gestures.
 * onPull, onRelease and startSettle each set a start value, a target and a duration for the ratio
 * (used as alpha) and the height. drawIndicator eases between them on a decelerate curve every
 * frame and advances a state machine: pull leads to a pause, then fade-out; settle leads to
 * fade-out; fade-out leads to idle. setSize must run before drawing because it fixes the radius,
 * vertical scale and clip bounds. drawIndicator's result tells the caller whether another frame is
 * needed.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import dialog.DialogLayoutHelper;

public final class RefreshArcAnimator
{
	// 30 degrees in radians
	public static final float SIN_30_DEG = (float) Math.sin(0.5235987755982988);
	public static final float COS_30_DEG = (float) Math.cos(0.5235987755982988);

	public final Rect bounds = new Rect();
	public final Paint paint = new Paint();
	public final DecelerateInterpolator interpolator;
	public final RectF arcRect = new RectF();
	public long startTime;
	public float startRatio;
	public float currentRatio;
	public float targetRatio;
	public float startHeight;
	public float currentHeight;
	public float targetHeight;
	/**
	 * 0.5 means centred; drawIndicator turns the distance from 0.5 into a horizontal shift.
	 */
	public float rotation = 0.5f;
	public float targetRotation = 0.5f;
	public float radius;
	public float scaleY;
	public float duration;
	public float pullOffset;
	public int state = 0; // 0=idle 1=pull 2=settle 3=fadeout 4=pull_pause

	public RefreshArcAnimator()
	{
		this.paint.setAntiAlias(true);
		this.paint.setColor(0x33ff0000);
		this.paint.setStyle(Paint.Style.FILL);
		// SRC_ATOP draws the arc only where the canvas already has pixels.
		this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
		this.interpolator = new DecelerateInterpolator();
	}

	public boolean drawIndicator(final Canvas c)
	{
		final boolean active;
		// Linear progress through the current segment, capped at 1; duration is in ms.
		final float progress = Math.min((AnimationUtils.currentAnimationTimeMillis() - startTime) / duration, 1f);
		final float p = interpolator.getInterpolation(progress);
		currentRatio = DialogLayoutHelper.interpolate(targetRatio, startRatio, p, startRatio);
		currentHeight = DialogLayoutHelper.interpolate(targetHeight, startHeight, p, startHeight);
		// Rotation moves halfway toward its target on every frame instead of following the timed
		// curve.
		rotation = (targetRotation + rotation) / 2f;
		// When a segment completes: a finished pull starts a 2000 ms decay toward zero, a finished
		// settle starts a 600 ms fade, and a finished fade or pause moves on to idle or fade-out.
		if (progress >= 0.999f)
		{
			switch (state)
			{
				case 1:
				{
					state = 4;
					startTime = AnimationUtils.currentAnimationTimeMillis();
					duration = 2000f;
					startRatio = currentRatio;
					startHeight = currentHeight;
					targetRatio = 0f;
					targetHeight = 0f;
					break;
				}
				case 2:
				{
					state = 3;
					startTime = AnimationUtils.currentAnimationTimeMillis();
					duration = 600f;
					startRatio = currentRatio;
					startHeight = currentHeight;
					targetRatio = 0f;
					targetHeight = 0f;
					break;
				}
				case 3:
				{
					state = 0;
					break;
				}
				case 4:
				{
					state = 3;
					break;
				}
			}
		}
		final int layerID = c.save();
		final float cX = bounds.centerX();
		final float cY = bounds.height() - radius;
		// Heights above 1 are capped, so the arc never stretches past the scale chosen in setSize.
		final float scaleY = this.scaleY * Math.min(currentHeight, 1f);
		c.scale(1f, scaleY, cX, 0f);
		// Rotation is clamped to 0..1 and mapped to a shift of up to a quarter of the width either
		// way; e.g. width 400 with rotation 1 shifts 100 px right.
		final float alignX = (Math.max(0f, Math.min(rotation, 1f)) - 0.5f) * bounds.width() / 2f;
		c.clipRect(bounds);
		c.translate(alignX, 0f);
		paint.setAlpha((int) (currentRatio * 255f));
		final float dy = (-cY * scaleY);
		// The half-angle in degrees comes from the acos of the scaled vertical distance; drawArc
		// then spans 90 ± angle, centred on the lowest point of the circle.
		final float angle = (float) ((float) Math.acos(dy / (float) Math.sqrt(radius * radius + (dy * dy * scaleY * scaleY - dy * dy))) * 180f / Math.PI);
		arcRect.set(cX - radius, cY - radius, cX + radius, cY + radius);
		c.drawArc(arcRect, 90f - angle, 2f * angle, false, paint);
		c.restoreToCount(layerID);
		// A fade-out that reaches zero height ends early, but this call still reports active, so
		// the caller draws one more frame.
		final boolean changed = state == 3 && currentHeight == 0f;
		if (changed)
		{
			state = 0;
		}
		active = state != 0 || changed;
		return active;
	}

	public boolean isFinished()
	{
		return state == 0;
	}

	public void onPull(final float delta, final float rot)
	{
		final long now = AnimationUtils.currentAnimationTimeMillis();
		boolean immune = false;
		targetRotation = rot;
		// While the pause that follows a pull is running, new pull events are ignored until its
		// duration has elapsed.
		if (state == 4 && now - startTime < duration)
		{
			immune = true;
		}
		if (!immune)
		{
			if (state != 1)
				currentHeight = Math.max(0f, currentHeight);
			state = 1;
			startTime = now;
			duration = 167f;
			pullOffset += delta;
			// Each pull adds 0.8×|delta| to the ratio, capped at 0.5.
			currentRatio = startRatio = Math.min(0.5f, Math.abs(delta) * 0.8f + currentRatio);
			if (pullOffset == 0f)
			{
				currentHeight = 0f;
			}
			else
			{
				// Height grows with the square root of the accumulated pull times the bounds
				// height, offset by 0.3 and rescaled by 0.7; e.g. |pullOffset|×height = 100 gives
				// (1 − 0.1 − 0.3)/0.7 ≈ 0.857.
				currentHeight = (float) (Math.max(0.0, 1.0 - 1.0 / Math.sqrt(Math.abs(pullOffset) * bounds.height()) - 0.3f) / 0.7f);
			}

			// Start and target are equal, so drawIndicator holds these values for the 167 ms pull
			// segment.
			startHeight = currentHeight;
			targetRatio = currentRatio;
			targetHeight = currentHeight;
		}
	}

	public void onRelease()
	{
		// Release always resets the accumulated pull; only a pull or its pause starts a fade-out,
		// and the idle, settle and fade-out states are left as they are.
		pullOffset = 0f;
		if (state == 1 || state == 4)
		{
			state = 3;
			startRatio = currentRatio;
			startHeight = currentHeight;
			targetRatio = 0f;
			targetHeight = 0f;
			startTime = AnimationUtils.currentAnimationTimeMillis();
			duration = 600f;
		}
	}

	public void setSize(final int viewWidth, final int viewHeight)
	{
		// The radius is chosen so that a 30° half-chord spans 0.75 of the view width; e is the
		// arc's depth (sagitta) at that angle.
		final float w = (0.75f * viewWidth) / SIN_30_DEG;
		final float h = (0.75f * viewHeight) / SIN_30_DEG;
		final float e = w - COS_30_DEG * w;
		radius = w;
		// e.g. a 400×200 view gives radius 600, e ≈ 80.4, scaleY ≈ 0.5 and a clip height of 80.
		scaleY = e > 0f ? Math.min((h - COS_30_DEG * h) / e, 1f) : 1f;
		bounds.set(bounds.left, bounds.top, viewWidth, (int) Math.min(viewHeight, e));
	}

	public void startSettle(final int maxOffset)
	{
		state = 2;
		// The offset is clamped to 100..10000, and the settle lasts 0.15 ms plus 0.02 ms per unit;
		// e.g. offset 1000 gives 20.15 ms.
		final int offset = Math.min(Math.max(100, Math.abs(maxOffset)), 10000);
		final float s = offset * 0.02f;
		startTime = AnimationUtils.currentAnimationTimeMillis();
		duration = 0.15f + s;
		startRatio = 0.3f;
		startHeight = Math.max(currentHeight, 0f);
		// offset / 100 is integer division; for offset 1000 the target height is 10×1000×0.00015/2
		// + 0.025 = 0.775. The ratio target min(0.06, 0.5) is then raised to the 0.3 floor.
		targetHeight = Math.min(offset / 100 * offset * 0.00015f / 2f + 0.025f, 1f);
		targetRatio = Math.max(startRatio, Math.min(offset * 6 * 0.00001f, 0.5f));
		targetRotation = 0.5f;
	}
}
