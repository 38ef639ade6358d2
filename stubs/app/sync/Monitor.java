// Stand-in for a shrunk library's lock object.
package app.sync;

public final class Monitor {
}
