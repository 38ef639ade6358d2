// Stand-in for the ads SDK's shrunk provider of a cached signal.
package app.ads;

public interface CachedSignalProvider {
    Signal create();
}
