// Stand-in for the ads SDK's shrunk flag list read directly: how long a cached signal lives
// (milliseconds).
package app.ads;

public final class FlagValues {
    public static final Flag signalCacheDuration = new Flag(60000L);
}
