/*
 * Holds a message with two nested ItemMessage values, an int count and a boolean flag, and records
 * in a bit mask which were set. Static setters store a field and OR in its presence bit (count 1,
 * first 2, second 4, flag 8), and the has-methods test those bits. One default instance is built
 * in the static initializer. dynamicMethod returns new instances, builders, that default instance,
 * or a parser that is built once and then shared.
 */
package app.config;

public final class ConfigMessage extends GeneratedMessage {
    /**
     * Created on first use in dynamicMethod; volatile so the double-checked lock there hands other
     * threads a fully built parser.
     */
    private static volatile MessageParser defaultSchemaCache;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private ItemMessage first;
    private int count;
    private ItemMessage second;
    private boolean flag;

    static {
        ConfigMessage config = new ConfigMessage();
        DEFAULT_INSTANCE = config;
        registerDefaultInstance(ConfigMessage.class, config);
    }

    public static void setCount(ConfigMessage message, int count) {
        message.bitField |= 1;
        message.count = count;
    }

    public static void setFirst(ConfigMessage message, ItemMessage value) {
        message.first = value;
        // Example: after setCount then setFirst, bitField is 1|2 = 3.
        message.bitField |= 2;
    }

    public static void setFlag(ConfigMessage message, boolean flag) {
        message.bitField |= 8;
        message.flag = flag;
    }

    public static ConfigFlagBuilder getConfigBuilder() {
        return (ConfigFlagBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setSecond(ConfigMessage message, ItemMessage value) {
        // Calling getClass dereferences value, so a null argument throws NullPointerException
        // before the field or bit 4 changes.
        value.getClass();
        message.second = value;
        message.bitField |= 4;
    }

    public final boolean hasSecond() {
        return (this.bitField & 4) != 0;
    }

    @Override
    public final Object dynamicMethod(int msgType) {
        // msgType is mapped through the MethodOrdinals table before the switch; msgType 0 indexes
        // -1 and throws ArrayIndexOutOfBoundsException.
        switch (MethodOrdinals.ordinals[msgType - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigFlagBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser defaultSchemaCache = ConfigMessage.defaultSchemaCache;
                // The unlocked read is the fast path once the parser exists; the second read
                // inside the lock stops two racing threads from each creating one.
                if (defaultSchemaCache == null) {
                    synchronized (ConfigMessage.class) {
                        defaultSchemaCache = ConfigMessage.defaultSchemaCache;
                        if (defaultSchemaCache == null) {
                            defaultSchemaCache = new DefaultParser();
                            ConfigMessage.defaultSchemaCache = defaultSchemaCache;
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

    public final int getCount() {
        // Returns 0 when unset; only hasCount tells that apart from an explicit 0.
        return this.count;
    }

    public final ItemMessage getFirst() {
        ItemMessage value = this.first;
        // Never returns null: an unset field reads as ItemMessage's default instance.
        return value == null ? ItemMessage.getDefaultInstance() : value;
    }

    public final ItemMessage getSecond() {
        ItemMessage value = this.second;
        return value == null ? ItemMessage.getDefaultInstance() : value;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasFlag() {
        return (this.bitField & 8) != 0;
    }
}
