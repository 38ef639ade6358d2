// Stand-in for the ads SDK's shrunk int-selector runnable; the one kind used here (28) hands the
// loader's statuses to the listener once the loader is done.
package app.ads;

import client.CollectorListener;

public final class DispatchingRunnable implements Runnable {
    public final AdapterLoader loader;
    public final int kind;
    public final CollectorListener listener;

    public DispatchingRunnable(AdapterLoader loader, int kind, CollectorListener listener) {
        this.loader = loader;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStatuses(loader.getStatuses());
    }
}
