/*
 * Draws one horizontal bar whose left and right edges depend on animationType. The default case
 * draws a determinate fill of progress × width. Types 2 and 3 sweep a segment across the width on
 * a repeating cycle of segmentDuration plus pauseDuration, timed from startTime. Each draw ends
 * with invalidateSelf, so the drawable keeps requesting new frames.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class IndeterminateBarDrawable extends TintableDrawable
{
	public long segmentDuration;
	public long pauseDuration;
	public AccelerateDecelerateInterpolator interpolator;

	@Override
	public void draw(final Canvas canvas)
	{
		final float t;
		final float l;
		final Rect bounds = getBounds();
		final float r;
		final float b;
		long now;
		switch (animationType)
		{
			case 2:
			{
				// Position within the cycle in ms; e.g. segment 1000 and pause 500 repeat every
				// 1500 ms. The right edge advances linearly from the cycle start, and the left
				// edge waits pauseDuration before following on the eased curve.
				now = (System.currentTimeMillis() - startTime) % (segmentDuration + pauseDuration);
				t = offsetY;
				r = now / (float) segmentDuration * bounds.width();
				l = interpolator.getInterpolation(Math.max(0, (now - pauseDuration) / (float) segmentDuration)) * bounds.width();
				b = bounds.height();
				break;
			}
			case 3:
			{
				now = (System.currentTimeMillis() - startTime) % (segmentDuration + pauseDuration);
				// Mirror of type 2: both edges are measured from the right side, so the segment
				// sweeps from right to left.
				r = (1f - interpolator.getInterpolation(Math.max(0, (now - pauseDuration) / (float) segmentDuration))) * bounds.width();
				t = offsetY;
				l = (1f - now / (float) segmentDuration) * bounds.width();
				b = bounds.height();
				break;
			}
			default:
			{
				l = 0;
				r = progress * bounds.width();
				b = bounds.height();
				t = offsetY;
				break;
			}
		}
		canvas.drawRect(l, t, r, b, paint);
		invalidateSelf();
	}
}
