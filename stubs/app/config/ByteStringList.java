package app.config;

import java.util.List;

/** Stand-in for protobuf-lite's LazyStringList: its raw elements (String, ByteString or byte[]). */
public interface ByteStringList {
    List getUnderlyingElements();
}
