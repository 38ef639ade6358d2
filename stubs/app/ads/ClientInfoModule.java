// Stand-in for the ads SDK's shrunk module that holds the client-info provider.
package app.ads;

public class ClientInfoModule {
    public InstanceProvider infoProvider;
}
