// Stand-in for the ads SDK's shrunk provider of a scheduled signal source.
package app.ads;

public interface SignalSourceProvider {
    ScheduledSignalSource create();
}
