// Stand-in for a library's sentinel values.
package sentinel;

public final class Markers {
    public static final Object EMPTY = new Object();
}
