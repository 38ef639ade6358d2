// Stand-in for Compose's Canvas interface (a marker here).
package graphics;

public interface CanvasTarget {
}
