// Stand-in for the ads SDK's shrunk provider of a static signal.
package app.ads;

public interface StaticSignalProvider {
    Signal create();
}
