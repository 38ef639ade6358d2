// Stand-in for a protobuf-lite message held by ClientInfo (its fields are not in this build).
package app.config;

public final class AppInfo {
}
