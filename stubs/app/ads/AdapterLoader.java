// Stand-in for the ads SDK's shrunk loader of mediation adapters: whether it is done, its pending
// result and its executor, and the adapters' statuses.
package app.ads;

import async.PendingResult;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class AdapterLoader {
    public volatile boolean ready;
    public PendingResult initResult;
    public Executor executor;

    public abstract List getStatuses();
}
