// Stand-in for the ads SDK's shrunk flag list: the signal timeouts (milliseconds) and the reporting
// switches (off).
package app.ads;

public final class Flags {
    public static final Flag deviceSignalTimeout = new Flag(1000);
    public static final Flag cachedSignalTimeout = new Flag(1000);
    public static final Flag staticSignalTimeout = new Flag(1000);
    public static final Flag contextSignalTimeout = new Flag(1000);
    public static final Flag storageSignalTimeout = new Flag(1000);
    public static final Flag clientInfoSignalTimeout = new Flag(1000);
    public static final Flag appContextSignalTimeout = new Flag(1000);
    public static final Flag reportSdkVersion = new Flag(false);
    public static final Flag reportInitState = new Flag(false);
    public static final Flag trackVisibility = new Flag(false);
}
