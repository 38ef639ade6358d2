// Stand-in for a shrunk library's handle on a registry and its options.
package app.handle;

import app.options.Options;
import app.registry.Registry;

public class RegistryHandle {
    public final Registry registry;
    public final Options options;

    public RegistryHandle(Registry registry, Options options) {
        this.registry = registry;
        this.options = options;
    }
}
