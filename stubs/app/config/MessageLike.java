package app.config;

/** Stand-in for protobuf-lite's MessageLite (a marker here). */
public interface MessageLike {
}
