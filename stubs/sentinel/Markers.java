package sentinel;

/** Stand-in for a library's sentinel values. */
public final class Markers {
    public static final Object EMPTY = new Object();
}
