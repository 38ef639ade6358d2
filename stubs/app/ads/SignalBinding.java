// Stand-in for the ads SDK's shrunk binding of a signal configuration to its store: holds both.
package app.ads;

public final class SignalBinding {
    public final SignalConfig config;
    public final SignalStore store;

    public SignalBinding(SignalConfig config, SignalStore store) {
        this.config = config;
        this.store = store;
    }
}
