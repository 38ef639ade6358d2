// Stand-in for a protobuf-lite message nested in ConfigMessage (its fields are not in this build).
package app.config;

public final class ItemMessage extends GeneratedMessage {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MethodOrdinals.ordinals[method - 1]) {
            case 1:
                return new ItemMessage();
            case 4:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
