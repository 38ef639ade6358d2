// Stand-in for the protobuf-lite builder of FlagMessage.
package app.config;

public final class FlagInfoBuilder extends AbstractBuilder {
    public FlagInfoBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
