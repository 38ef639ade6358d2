// Stand-in for a shrunk library's string helpers.
package strings;

public final class StringHelpers {
    public static void discard(Object value) {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendString(String text, String value) {
        return text + value;
    }

    public static String appendInt(String text, int value) {
        return text + value;
    }

    public static String joinWithInts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /** The part of name after its last dot, or missing when it has no dot. */
    public static String afterLastDot(String name, String missing) {
        int dot = name.lastIndexOf('.');
        return dot == -1 ? missing : name.substring(dot + 1);
    }

    public static String appendAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
