package graphics;

/** Stand-in for Compose's Canvas interface (a marker here). */
public interface CanvasTarget {
}
