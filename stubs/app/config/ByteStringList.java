// Stand-in for protobuf-lite's LazyStringList: its raw elements (String, ByteString or byte[]).
package app.config;

import java.util.List;

public interface ByteStringList {
    List getUnderlyingElements();
}
