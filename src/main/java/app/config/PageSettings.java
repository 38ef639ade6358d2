/*
 * Holds a settings message with a position and three text fields, served through one shared
 * default instance that is registered with the base class when the class loads. The base class
 * drives creation, parsing and metadata through dynamicMethod, which maps an operation code to an
 * action through a lookup table.
 */
package app.config;

public final class PageSettings extends GeneratedMessage {
    private static final PageSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0__;
    private int position_;
    /**
     * Text fields start as empty strings, so the getters on a freshly built instance return ""
     * rather than null.
     */
    private String title_ = "";
    private String author_ = "";
    private String comment_ = "";

    static {
        // Registration runs once during class initialization, before any static getter can be
        // called.
        PageSettings defaultInstance = new PageSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(PageSettings.class, defaultInstance);
    }

    public static PageSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static PageSettings getInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the message operation code supplied by the base class.
    @Override
    public final Object dynamicMethod(int i) {
        // Codes are one-based, so i of 0 reaches index -1 and throws
        // ArrayIndexOutOfBoundsException.
        switch (MethodOrdinals.ordinals[i - 1]) {
            case 1:
                return new PageSettings();
            case 2:
                return new MethodToInvokeBuilder(11, (Object) null);
            case 3:
                Object[] fields = {"", "", "", "", ""};
                PageSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", fields);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily creates the shared parser with double-checked locking.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PageSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParser();
                            // PARSER is volatile, so other threads that read it see a fully built
                            // parser.
                            PARSER = messageParser;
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

    public int getPosition() {
        return position_;
    }

    public String getAuthor() {
        return author_;
    }

    public String getTitle() {
        return title_;
    }
}
