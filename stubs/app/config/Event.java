// Stand-in for a measurement protobuf message kept in EventBatch (its fields are not in this
// build).
package app.config;

public final class Event {
}
