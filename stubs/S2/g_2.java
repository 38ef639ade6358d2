// Stand-in for AdMob's AdSize: the width and height of a banner slot in dp; j is the 320x50
// banner.
package S2;

public final class g_2 {
    public static final g_2 j = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
