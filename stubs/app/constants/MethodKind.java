// Stand-in for a shrunk enum's values(): its constants' names are not in this build, so it hands
// back one slot per constant.
package app.constants;

public final class MethodKind {
    public static Object[] values(int count) {
        return new Object[count];
    }
}
