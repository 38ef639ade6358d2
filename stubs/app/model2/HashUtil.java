// Stand-in for a library's hash helper (Kotlin data-class hash step).
package app.model2;

public final class HashUtil {
    public static int combine(int a, int b, int c) {
        return (a + b) * c;
    }
}
