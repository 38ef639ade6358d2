// Stand-in for the ads SDK's shrunk module of the network signal: holds a context provider.
package app.ads;

public class NetworkContextModule {
    public InstanceProvider contextProvider;
}
