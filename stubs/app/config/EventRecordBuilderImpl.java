// Stand-in for the protobuf-lite builder of EventRecord.
package app.config;

public final class EventRecordBuilderImpl extends AbstractBuilder {
    public EventRecordBuilderImpl(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
