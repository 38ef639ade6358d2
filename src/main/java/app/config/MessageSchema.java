/*
 * Describes the operations on message objects: merge, initialization check, freezing, parsing,
 * size, equality and hashing.
 */
package app.config;

import app.io.MessageInput;

public interface MessageSchema {
    GeneratedMessage getDefaultInstance();

    void mergeFrom(Object obj, Object obj2);

    boolean isInitialized(Object obj);

    void makeImmutable(Object obj);

    /**
     * Parses data from index start up to end into obj, using parseOptions.
     */
    void parseFrom(Object obj, byte[] data, int start, int end, ParseOptions parseOptions);

    int getSerializedSize(Object obj);

    void mergeFrom(Object obj, MessageInput input);

    boolean equals(Object obj, Object obj2);

    int hashCode(Object obj);
}
