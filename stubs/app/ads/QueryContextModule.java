// Stand-in for the ads SDK's shrunk module of the query-info signal: holds a context provider.
package app.ads;

public class QueryContextModule {
    public InstanceProvider contextProvider;
}
