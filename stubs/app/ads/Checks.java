// Stand-in for the ads SDK's shrunk precondition helper.
package app.ads;

public final class Checks {
    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
