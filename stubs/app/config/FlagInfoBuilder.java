package app.config;

/** Stand-in for the protobuf-lite builder of FlagMessage. */
public final class FlagInfoBuilder extends AbstractBuilder {
    public FlagInfoBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
