package adflags;

/**
 * Set while the app-open ad is on screen, so nothing else is shown over it.
 */
public final class AdShowingFlag {
    public static boolean showing;
}
