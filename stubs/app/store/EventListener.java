// Stand-in for Crashlytics' analytics-available handler: the channel it sets up.
package app.store;

public class EventListener {
    public final EventChannel channel;

    public EventListener(EventChannel channel) {
        this.channel = channel;
    }
}
