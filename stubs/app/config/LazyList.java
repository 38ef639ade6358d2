// Stand-in for protobuf-lite's LazyStringList marker.
package app.config;

public interface LazyList {
}
