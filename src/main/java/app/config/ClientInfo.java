/*
 * A generated-style message type whose single default instance is registered when the class loads.
 * dynamicMethod answers the runtime's numbered requests. It can return a new instance, a builder,
 * schema info, the default instance, a lazily created shared parser, a byte constant or null.
 */
package app.config;


public final class ClientInfo extends GeneratedMessage {
    private static final ClientInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private AppInfo appInfo;
    private int presenceBits;
    private String origin = "";
    private String name = "";

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        GeneratedMessage.registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // ordinals maps the request number minus one to a case here; a number mapped to any other
        // case throws UnsupportedOperationException.
        switch (MethodOrdinals.ordinals[i - 1]) {
            case 1:
                return new ClientInfo();
            case 2:
                return new MethodToInvokeBuilder(13, (Object) null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER. Only one thread creates and
                // publishes the DefaultParser, and later calls skip the lock.
                MessageParser clientInfo = PARSER;
                if (clientInfo == null) {
                    synchronized (ClientInfo.class) {
                        clientInfo = PARSER;
                        if (clientInfo == null) {
                            MessageParser clientInfo2 = new DefaultParser();
                            PARSER = clientInfo2;
                            return clientInfo2;
                        }
                    }
                }
                return clientInfo;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
