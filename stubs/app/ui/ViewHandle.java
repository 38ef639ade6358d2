// Stand-in for a library's view handle marker.
package app.ui;

public interface ViewHandle {
}
