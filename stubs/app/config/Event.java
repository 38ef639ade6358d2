package app.config;

/** Stand-in for a measurement protobuf message kept in EventBatch (its fields are not in this build). */
public final class Event {
}
