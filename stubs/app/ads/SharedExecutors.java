// Stand-in for the ads SDK's shrunk holder of its shared executors.
package app.ads;

public final class SharedExecutors {
    public static final BackgroundExecutor background = new BackgroundExecutor();
}
