package app.config;

/** Stand-in for a protobuf-lite message held by ClientInfo (its fields are not in this build). */
public final class AppInfo {
}
