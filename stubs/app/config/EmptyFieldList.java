// Stand-in for protobuf-lite's empty immutable list shared by unset repeated fields.
package app.config;

public final class EmptyFieldList {
    public static final FieldList EMPTY = new ResizableArray(new Object[0], 0, false);
}
