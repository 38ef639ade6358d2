package app.config;

import java.util.List;

/** Stand-in for protobuf-lite's Internal.ProtobufList: a list that can hand out a mutable copy. */
public interface FieldList extends List {
    FieldList mutableCopyWithCapacity(int capacity);
}
