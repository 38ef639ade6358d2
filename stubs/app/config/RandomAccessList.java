package app.config;

/** Stand-in for a protobuf-lite list marker interface. */
public interface RandomAccessList extends FieldList {
}
