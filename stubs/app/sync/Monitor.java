package app.sync;

/** Stand-in for a shrunk library's lock object. */
public final class Monitor {
}
