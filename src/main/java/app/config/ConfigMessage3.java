/*
 * Message type with one shared default instance, registered with GeneratedMessage when the class
 * loads. dynamicMethod is the one entry point for getting a new instance, a builder, the schema
 * info, the default instance or the parser.
 */
package app.config;

public final class ConfigMessage3 extends GeneratedMessage {
    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    static {
        ConfigMessage3 message = new ConfigMessage3();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ConfigMessage3.class, message);
    }

    private int bitField0;
    private int syntaxVersion = 1;
    private FieldList fields = EmptyFieldList.EMPTY;

    @Override
    public final Object dynamicMethod(int methodOrdinal) {
        // The argument is 1-based and goes through MethodOrdinals.ordinals, so 0 or an index past
        // that table throws ArrayIndexOutOfBoundsException. A mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (MethodOrdinals.ordinals[methodOrdinal - 1]) {
            case 1:
                return new ConfigMessage3();
            case 2:
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConfigValueVerifier.INSTANCE, "", FieldCodec.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read again inside the lock, so
                // concurrent first calls store only one DefaultParser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ConfigMessage3.class) {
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
}
