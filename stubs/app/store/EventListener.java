package app.store;

/** Stand-in for Crashlytics' analytics-available handler: the channel it sets up. */
public class EventListener {
    public final EventChannel channel;

    public EventListener(EventChannel channel) {
        this.channel = channel;
    }
}
