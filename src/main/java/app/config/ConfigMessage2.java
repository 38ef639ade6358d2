/*
 * Holds an int and a long field, each with a presence bit in bitField0 (1 for the int, 2 for the
 * long), which the static setters set and the has methods test. A default instance is created and
 * registered when the class loads, and both newBuilder and dynamicMethod start from it.
 * dynamicMethod is the single dispatch point that maps a request code to a new instance, a
 * builder, message info, the default instance or the shared parser.
 */
package app.config;

public final class ConfigMessage2 extends GeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private int intValue;
    private long longValue;

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage2;
        GeneratedMessage.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public static void setIntValue(ConfigMessage2 configMessage2, int i) {
        // Setting a value also marks it present; nothing here clears a bit, so once set,
        // hasIntValue stays true.
        configMessage2.bitField0 |= 1;
        configMessage2.intValue = i;
    }

    public static void setLongValue(ConfigMessage2 configMessage2, long j) {
        configMessage2.bitField0 |= 2;
        configMessage2.longValue = j;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is translated through MethodOrdinals.ordinals at i - 1, so codes start at 1;
        // any result without a case throws UnsupportedOperationException.
        switch (MethodOrdinals.ordinals[i - 1]) {
            case 1:
                return new ConfigMessage2();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"", "", ""};
                ConfigMessage2 configMessage2 = DEFAULT_INSTANCE;
                return new RawMessageInfo(configMessage2, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the re-read inside the lock keeps two threads from each creating one.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ConfigMessage2.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultParser();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getIntValue() {
        return this.intValue;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final boolean hasLongValue() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasIntValue() {
        return (this.bitField0 & 1) != 0;
    }
}
