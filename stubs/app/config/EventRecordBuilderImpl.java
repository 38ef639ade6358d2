package app.config;

/** Stand-in for the protobuf-lite builder of EventRecord. */
public final class EventRecordBuilderImpl extends AbstractBuilder {
    public EventRecordBuilderImpl(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
