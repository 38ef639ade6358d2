// Stand-in for the ads SDK's shrunk information on one mediation adapter.
package app.ads;

public final class AdapterInfo {
    public Version sdkVersion;
    public Version version;
    public boolean initialized;
}
