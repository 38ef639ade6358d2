// Stand-in for a protobuf-lite enum verifier named in ConfigMessage3's message info.
package app.config;

public final class ConfigValueVerifier {
    public static final ConfigValueVerifier INSTANCE = new ConfigValueVerifier();
}
