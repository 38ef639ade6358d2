// Stand-in for a shrunk library's merged static helpers; here the null check of a menu provider.
package app.ui;

public final class DialogLayoutHelper {
    public static void checkCast(Object value) {
        value.getClass();
    }
}
