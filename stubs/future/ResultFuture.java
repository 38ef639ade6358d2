// Stand-in for androidx.work's SettableFuture: completed with a value or failed with an error.
package future;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
    public boolean fail(Throwable error) {
        return completeExceptionally(error);
    }
}
