package app.ui;

/** Stand-in for a library's view handle marker. */
public interface ViewHandle {
}
