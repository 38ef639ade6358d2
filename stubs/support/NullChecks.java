// Stand-in for Kotlin's Intrinsics: null checks, equality and string joins.
package support;

public final class NullChecks {
    public static void requireParam(String name, Object value) {
        if (value == null) {
            // Kotlin's message also names the calling class and method; this one names only the
            // parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }
}
