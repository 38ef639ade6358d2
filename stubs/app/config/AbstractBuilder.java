// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: edits a copy of the message.
package app.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class AbstractBuilder {
    public final GeneratedMessage defaultInstance;
    public GeneratedMessage message;

    public AbstractBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = (GeneratedMessage) defaultInstance.dynamicMethod(MethodOrdinals.NEW_MUTABLE_INSTANCE);
    }

    /** Messages here are never frozen by a build(), so the one being edited is already private. */
    protected void copyOnWrite() {
    }

    /** Copies every field of other into the message being built. */
    public AbstractBuilder mergeFrom(GeneratedMessage other) {
        copyOnWrite();
        try {
            for (Field field : other.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(message, field.get(other));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
