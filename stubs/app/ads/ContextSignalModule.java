// Stand-in for the ads SDK's shrunk module of the context signal: holds a context provider.
package app.ads;

public class ContextSignalModule {
    public InstanceProvider contextProvider;
}
