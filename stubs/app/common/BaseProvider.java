// Stand-in for a library's provider marker interface.
package app.common;

public interface BaseProvider {
}
