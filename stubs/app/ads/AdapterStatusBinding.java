// Stand-in for the ads SDK's shrunk binding of the adapter registry to a context: holds both.
package app.ads;

public final class AdapterStatusBinding {
    public final ContextHolder context;
    public final AdapterRegistry registry;

    public AdapterStatusBinding(ContextHolder context, AdapterRegistry registry) {
        this.context = context;
        this.registry = registry;
    }
}
