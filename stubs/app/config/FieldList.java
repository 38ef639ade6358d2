// Stand-in for protobuf-lite's Internal.ProtobufList: a list that can hand out a mutable copy.
package app.config;

import java.util.List;

public interface FieldList extends List {
    FieldList mutableCopyWithCapacity(int capacity);
}
