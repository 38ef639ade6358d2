package strings;

/** Stand-in for a shrunk library's string helpers. */
public final class StringHelpers {
    public static void discard(Object value) {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String appendAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
