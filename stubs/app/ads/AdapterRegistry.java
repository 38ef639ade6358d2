// Stand-in for the ads SDK's shrunk registry of mediation adapters.
package app.ads;

public interface AdapterRegistry {
    AdapterInfo find(String name);
}
