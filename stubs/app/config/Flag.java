// Stand-in for a GMS phenotype flag: its name and default value (no flag service here, so the
// default holds).
package app.config;

public class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
