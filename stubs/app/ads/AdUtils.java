// Stand-in for GMS measurement's name mapping: the counterpart in to of a name found in from, else
// null.
package app.ads;

public final class AdUtils {
    public static String normalize(String name, String[] from, String[] to) {
        int n = Math.min(from.length, to.length);
        for (int i = 0; i < n; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
