// Stand-in for the ads SDK's shrunk module that holds a context provider.
package app.ads;

public class ContextModule {
    public InstanceProvider contextProvider;
}
