/*
 * Draws an underline along the bottom of its bounds: a solid bar when the state set includes
 * enabled, otherwise a row of dots, with the bar twice as tall when focused. An explicit color
 * filter and the tint list/mode act as alternative color sources: setColorFilter clears the tint
 * and mode, while setTint, setTintList and setTintMode clear the filter. draw builds a PorterDuff
 * filter from the tint only when no explicit filter is set. The paint field must be assigned
 * before draw or setAlpha runs.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

public final class DotLineDrawable extends Drawable implements TintAwareDrawable
{
	public float dotSize;
	public float bottomOffset;
	public Paint paint;
	public ColorStateList tint;
	public ColorFilter colorFilter;
	public PorterDuff.Mode tintMode;

	@Override
	public void draw(final Canvas canvas)
	{
		final Rect bounds = getBounds();
		final int[] states = getState();
		// Both flags come from one scan of the current state set; any other states are ignored.
		boolean enabled = false;
		boolean focused = false;
		for (final int state : states)
		{
			if (state == android.R.attr.state_focused)
			{
				focused = true;
			}
			else if (state == android.R.attr.state_enabled)
			{
				enabled = true;
			}
		}

		// The tint color is picked for the current state, falling back to the list's default
		// color.
		final ColorFilter colorFilter = this.colorFilter == null && tint != null && tintMode != null ? new PorterDuffColorFilter(tint.getColorForState(getState(), tint.getDefaultColor()), tintMode) : this.colorFilter;
		paint.setColorFilter(colorFilter);
		if (enabled)
		{
			// The bar's top sits dotSize (2×dotSize when focused) above the bottom, and the whole
			// bar is lifted by half of bottomOffset; e.g. height 40, dotSize 2, bottomOffset 4,
			// focused gives a rect from y 34 to 38.
			canvas.drawRect(0f, bounds.height() - (focused ? dotSize * 2f : dotSize) - bottomOffset / 2f, bounds.width(), bounds.height() - bottomOffset / 2f, paint);
		}
		else
		{
			// Dots are spaced every 3×dotSize, with the step truncated to int; with dotSize 2 the
			// circle centres fall at x 1, 7, 13 and so on.
			for (int i = 0; i < bounds.width(); i = (int) (dotSize * 3f + i))
			{
				canvas.drawCircle(i + dotSize / 2f, bounds.height() - dotSize / 2f - bottomOffset / 2f, dotSize / 2f, paint);
			}
		}
	}

	@Override
	public int getOpacity()
	{
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public boolean isStateful()
	{
		// Returning true makes the framework deliver state changes, so draw can switch between the
		// bar and the dots.
		return true;
	}

	@Override
	public void setAlpha(final int a)
	{
		paint.setAlpha(a);
	}

	@Override
	public void setColorFilter(final ColorFilter colorFilter)
	{
		this.colorFilter = colorFilter;
		this.tint = null;
		this.tintMode = null;
	}

	@Override
	public final boolean setState(final int[] stateSet)
	{
		return super.setState(stateSet);
	}

	@Override
	public void setTint(final int tintColor)
	{
		setTintList(ColorStateList.valueOf(tintColor));
	}

	@Override
	public void setTintList(final ColorStateList tintList)
	{
		this.colorFilter = null;
		this.tint = tintList;
	}

	@Override
	public void setTintMode(final PorterDuff.Mode tintMode)
	{
		this.colorFilter = null;
		this.tintMode = tintMode;
	}
}
