// Stand-in for protobuf-lite's GeneratedMessageLite: default instances, builders and the method
// dispatch each message implements. The message layouts are blanked in this build, so sizes and
// writes go through a schema when one is given and write no field otherwise.
package app.config;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage extends AbstractMessage {
    public static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessage instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method);

    public final AbstractBuilder newBuilderForType() {
        return (AbstractBuilder) dynamicMethod(MethodOrdinals.NEW_BUILDER);
    }

    @Override
    public int getSerializedSize(MessageSchema schema) {
        return schema == null ? 0 : schema.getSerializedSize(this);
    }

    public void writeTo(CodedOutput output) throws IOException {
    }
}
