// Stand-in for a protobuf-lite enum verifier named in EventBatch's message info.
package app.config;

public final class EventConverter {
    public static final EventConverter INSTANCE = new EventConverter();
}
