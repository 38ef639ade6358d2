package app.config;

import java.util.AbstractList;

/** Stand-in for protobuf-lite's AbstractProtobufList: a list that is mutable until made immutable. */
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
