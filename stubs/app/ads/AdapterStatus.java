// Stand-in for AdMob's AdapterStatus of one mediation adapter.
package app.ads;

public final class AdapterStatus {
    public String name;
    public boolean ready;
    public int latency;
    public String description;
}
