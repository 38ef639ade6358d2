// Stand-in for a protobuf-lite list marker interface.
package app.config;

public interface RandomAccessList extends FieldList {
}
