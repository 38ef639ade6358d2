package app.common;

/** Stand-in for a library's provider marker interface. */
public interface BaseProvider {
}
