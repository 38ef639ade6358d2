// Stand-in for Kotlin's string template concatenation as the shrunk build inlined it.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
