package app.ui;

/** Stand-in for a library's drawing-source marker interface. */
public interface DrawSource {
}
