/*
 * Base for simple paint-based drawables: subclasses draw with the shared paint, and tint list or
 * tint mode changes become a PorterDuff color filter plus an alpha on that paint. It also holds
 * the fields that subclasses read while drawing, such as the startTime animation clock, progress,
 * offsetY and animationType.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public abstract class TintableDrawable extends Drawable
{
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Set at construction; subclasses measure animation time from this instant.
	 */
	public final long startTime = System.currentTimeMillis();

	/**
	 * tintMode starts null, so no filter is applied until a mode is set, even though a tint list
	 * exists.
	 */
	public ColorStateList tint = ColorStateList.valueOf(Color.RED);
	public float offsetY;
	public float strokeWidth = 5f;
	public float progress;
	public int animationType;
	public PorterDuff.Mode tintMode;

	public final void applyTintFilter()
	{
		final int alpha;
		if (tint != null && tintMode != null)
		{
			// The color is picked for the current state; besides building the filter from it, the
			// paint alpha is set to the color's alpha.
			final int color = tint.getColorForState(getState(), tint.getDefaultColor());
			final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, tintMode);
			setColorFilter(colorFilter);
			alpha = Color.alpha(color);
		}
		else
		{
			// Without both a tint and a mode, the filter is removed and full opacity is restored.
			setColorFilter(null);
			alpha = 0xff;
		}
		setAlpha(alpha);
	}

	@Override
	public final int getOpacity()
	{
		return PixelFormat.TRANSPARENT;
	}

	@Override
	public final void setAlpha(final int a)
	{
		paint.setAlpha(a);
	}

	@Override
	public final void setColorFilter(final ColorFilter colorFilter)
	{
		paint.setColorFilter(colorFilter);
	}

	@Override
	public final boolean setState(final int[] stateSet)
	{
		return super.setState(stateSet);
	}

	@Override
	public final void setTint(final int tintColor)
	{
		setTintList(ColorStateList.valueOf(tintColor));
	}

	@Override
	public final void setTintList(final ColorStateList tintList)
	{
		tint = tintList;
		applyTintFilter();
	}

	@Override
	public final void setTintMode(final PorterDuff.Mode tintMode)
	{
		this.tintMode = tintMode;
		applyTintFilter();
	}
}
