// Stand-in for Carbon's vector drawable: draws the image scaled into its bounds.
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import wallpaper.WallpaperResources;

public class WallpaperHolder extends Drawable {
    public static Object sharedState = new Object();
    public final WallpaperResources resources;
    public final int width;
    public final int height;

    public WallpaperHolder(WallpaperResources resources, int width, int height) {
        this.resources = resources;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || resources.picture.getWidth() == 0 || resources.picture.getHeight() == 0) {
            return;
        }
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / (float) resources.picture.getWidth(), bounds.height() / (float) resources.picture.getHeight());
        canvas.drawPicture(resources.picture);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
