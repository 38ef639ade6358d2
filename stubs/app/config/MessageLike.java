// Stand-in for protobuf-lite's MessageLite (a marker here).
package app.config;

public interface MessageLike {
}
