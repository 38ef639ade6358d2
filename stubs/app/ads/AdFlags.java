// Stand-in for the ads SDK's shrunk flag table; the service URL flag stays blank.
package app.ads;

public final class AdFlags {
    public static final Value SERVICE_URL = new Value("");

    public static final class Value {
        private final Object value;

        Value(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
