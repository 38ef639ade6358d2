/*
 * Holds seven boolean flags. Each static setter stores its value and ORs in its own presence bit:
 * enabled 1, second 2, third 4, fourth 8, fifth 16, sixth 32, seventh 64. The getters return only
 * the stored boolean, so an unset flag and one set to false both read false. A single default
 * instance is created in the static initializer and returned by getDefaultInstance and
 * dynamicMethod. dynamicMethod also creates new instances, builders and a parser that is built
 * once and shared.
 */
package app.config;

public final class FlagMessage extends GeneratedMessage {
    /**
     * Volatile so the double-checked lock in dynamicMethod publishes a fully built parser.
     */
    private static volatile MessageParser defaultSchemaCache;
    private static final FlagMessage DEFAULT_INSTANCE;
    /**
     * Written only by the setters; once all seven are set it equals 127.
     */
    private int bitField;
    private boolean enabled;
    private boolean secondFlag;
    private boolean thirdFlag;
    private boolean fourthFlag;
    private boolean fifthFlag;
    private boolean sixthFlag;
    private boolean seventhFlag;

    static {
        FlagMessage instance = new FlagMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(FlagMessage.class, instance);
    }

    public static void setFourthFlag(FlagMessage message, boolean value) {
        message.bitField |= 8;
        message.fourthFlag = value;
    }

    public static FlagInfoBuilder getInfoBuilder() {
        // Throws ClassCastException if newBuilderForType returns anything other than a
        // FlagInfoBuilder.
        return (FlagInfoBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setSixthFlag(FlagMessage message, boolean value) {
        message.bitField |= 32;
        // Example: setting the sixth flag and then the fourth leaves bitField at 32|8 = 40.
        message.sixthFlag = value;
    }

    public static void setFifthFlag(FlagMessage message, boolean value) {
        message.bitField |= 16;
        message.fifthFlag = value;
    }

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(FlagMessage message, boolean value) {
        message.bitField |= 1;
        message.enabled = value;
    }

    public static void setSeventhFlag(FlagMessage message, boolean value) {
        message.bitField |= 64;
        message.seventhFlag = value;
    }

    public static void setSecondFlag(FlagMessage message, boolean value) {
        message.bitField |= 2;
        message.secondFlag = value;
    }

    public static void setThirdFlag(FlagMessage message, boolean value) {
        message.bitField |= 4;
        message.thirdFlag = value;
    }

    public final boolean isSeventhFlag() {
        return this.seventhFlag;
    }

    public final boolean isSecondFlag() {
        return this.secondFlag;
    }

    public final boolean isThirdFlag() {
        return this.thirdFlag;
    }

    public final boolean isFourthFlag() {
        return this.fourthFlag;
    }

    @Override
    public final Object dynamicMethod(int msgType) {
        // msgType is mapped through the MethodOrdinals table; msgType 0 indexes -1 and throws
        // ArrayIndexOutOfBoundsException.
        switch (MethodOrdinals.ordinals[msgType - 1]) {
            case 1:
                return new FlagMessage();
            case 2:
                return new FlagInfoBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser defaultSchemaCache = FlagMessage.defaultSchemaCache;
                // Second null check under the class lock stops two threads from each creating a
                // DefaultParser.
                if (defaultSchemaCache == null) {
                    synchronized (FlagMessage.class) {
                        defaultSchemaCache = FlagMessage.defaultSchemaCache;
                        if (defaultSchemaCache == null) {
                            defaultSchemaCache = new DefaultParser();
                            FlagMessage.defaultSchemaCache = defaultSchemaCache;
                        }
                    }
                }
                return defaultSchemaCache;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean isSixthFlag() {
        return this.sixthFlag;
    }

    public final boolean isFifthFlag() {
        return this.fifthFlag;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
