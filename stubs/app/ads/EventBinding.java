// Stand-in for the ads SDK's shrunk binding of an event source to its sink: holds both.
package app.ads;

public final class EventBinding {
    public final EventSource source;
    public final EventSink sink;

    public EventBinding(EventSource source, EventSink sink) {
        this.source = source;
        this.sink = sink;
    }
}
