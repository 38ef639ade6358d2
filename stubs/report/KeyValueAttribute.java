// Stand-in for Crashlytics' custom key attribute: a key and its value.
package report;

public class KeyValueAttribute implements Attribute {
    public final String key;
    public final String value;

    public KeyValueAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
