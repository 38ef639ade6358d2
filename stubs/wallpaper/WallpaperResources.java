// Stand-in for Carbon's parsed vector image: a recorded picture of its natural size.
package wallpaper;

import android.graphics.Picture;

public class WallpaperResources {
    public final Picture picture;

    public WallpaperResources(Picture picture) {
        this.picture = picture;
    }
}
