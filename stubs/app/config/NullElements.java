// Stand-in for protobuf-lite's null-element check in addAll: drops what was added since the start.
package app.config;

public final class NullElements {
    public static void failOnNull(int startSize, FieldList list) {
        for (int i = list.size() - 1; i >= startSize; i--) {
            list.remove(i);
        }
    }
}
