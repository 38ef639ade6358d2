// Stand-in for GMS measurement's event-name tables (their entries are not in this build).
package app.text;

public final class TextOptions {
    public static final String[] separators = {};
    public static final String[] patterns = {};
}
