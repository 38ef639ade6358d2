/*
 * Holds drawing state for creating drawables: a paint with anti-aliasing and bitmap filtering,
 * SRC_IN as the tint mode, a size and a WallpaperResources reference. newDrawable builds a
 * WallpaperHolder from the resources and the size.
 */
package app.widget;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import wallpaper.WallpaperResources;

public final class TintedConstantState extends Drawable.ConstantState
{
	public final WallpaperResources resources;
	public final Paint paint;
	public final int width;
	public final int height;
	public ColorFilter colorFilter;
	public ColorStateList tint;
	public PorterDuff.Mode tintMode;

	public TintedConstantState(final WallpaperResources ws, final int width, final int height)
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		// SRC_IN is the initial tint mode; colorFilter and tint start null.
		tintMode = PorterDuff.Mode.SRC_IN;
		resources = ws;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getChangingConfigurations()
	{
		// Returning 0 reports that no configuration change affects drawables created from this
		// state.
		return 0;
	}

	@Override
	public Drawable newDrawable()
	{
		// ensures WallpaperHolder is initialised
		final Object sharedState = WallpaperHolder.sharedState;
		// Each call returns a new drawable built only from the resources and the size; the paint,
		// filter and tint fields are not passed to it.
		return new WallpaperHolder(resources, width, height);
	}
}
