// Stand-in for a shrunk enum-switch helper: the ordinal of an enum constant.
package layout.core;

public final class EnumOrdinals {
    public static int ordinal(Object value) {
        return ((Enum<?>) value).ordinal();
    }
}
