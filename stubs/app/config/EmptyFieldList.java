package app.config;

/** Stand-in for protobuf-lite's empty immutable list shared by unset repeated fields. */
public final class EmptyFieldList {
    public static final FieldList EMPTY = new ResizableArray(new Object[0], 0, false);
}
