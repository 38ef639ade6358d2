// Stand-in for the protobuf-lite builder of ConfigMessage3.
package app.config;

public final class ConfigMessage3Builder extends AbstractBuilder {
    public ConfigMessage3Builder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
