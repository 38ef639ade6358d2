// Stand-in for the ads SDK's shrunk module of the locale signal: holds a context provider.
package app.ads;

public class LocaleContextModule {
    public InstanceProvider contextProvider;
}
