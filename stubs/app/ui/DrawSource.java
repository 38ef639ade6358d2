// Stand-in for a library's drawing-source marker interface.
package app.ui;

public interface DrawSource {
}
