// Stand-in for the ads SDK's shrunk module of the app-context signal: holds a context provider.
package app.ads;

public class AppContextSignalModule {
    public InstanceProvider contextProvider;
}
