// Stand-in for the ads SDK's shrunk source of the web view cookie signal: its executors.
package app.ads;

import java.util.concurrent.ScheduledExecutorService;

public class CookieSignalSource {
    public static final EmptyResult emptyResult = new EmptyResult();
    public ExecutorHandle executor;
    public ScheduledExecutorService scheduler;
}
