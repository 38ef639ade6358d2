package app.config;

/** Stand-in for protobuf-lite's MessageInfo (a marker here). */
public interface MessageInfo {
}
