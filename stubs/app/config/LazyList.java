package app.config;

/** Stand-in for protobuf-lite's LazyStringList marker. */
public interface LazyList {
}
