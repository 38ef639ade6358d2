// Stand-in for protobuf-lite's AbstractProtobufList: a list that is mutable until made immutable.
package app.config;

import java.util.AbstractList;

public abstract class AbstractProtoList extends AbstractList implements FieldList {
    public boolean mutable;

    protected AbstractProtoList(boolean mutable) {
        this.mutable = mutable;
    }

    protected void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
