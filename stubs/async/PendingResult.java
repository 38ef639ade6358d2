// Stand-in for the ads SDK's shrunk future: a result that completes later, with listeners.
package async;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class PendingResult extends CompletableFuture<Object> {
    public final void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
