// Stand-in for AppCompat's Toolbar callback interface; the wrapper names no member of it.
package app.widget;

public interface ToolbarCallback {
}
