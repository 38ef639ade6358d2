// Stand-in for the ads SDK's shrunk binding of a state observer to the executor it runs on: holds
// both.
package app.ads;

import java.util.concurrent.Executor;

public final class ObserverBinding {
    public final StateObserver observer;
    public final Executor executor;

    public ObserverBinding(StateObserver observer, Executor executor) {
        this.observer = observer;
        this.executor = executor;
    }
}
