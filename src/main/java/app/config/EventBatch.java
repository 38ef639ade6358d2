/*
 * Holds a batch of Event messages plus an app id and an instance id, following the
 * generated-message pattern. Static helpers change a message in place. EventRecordBuilder calls
 * them after copyOnWrite. presenceBits records which string fields were set. The events list
 * starts as the shared immutable EMPTY list and is swapped for a mutable copy on the first add.
 * dynamicMethod serves the runtime's requests for instances, builders, schema info and a lazily
 * built parser.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

public final class EventBatch extends GeneratedMessage {
    private static final EventBatch DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String appId = "";
    private String instanceId = "";
    private FieldList events = EmptyFieldList.EMPTY;
    private int unusedFlags;
    private int presenceBits;

    public static EventRecordBuilder newBuilderFrom(EventBatch batch) {
        // Starts from the default instance's builder and merges the given batch into it; the cast
        // works because dynamicMethod case 2 creates an EventRecordBuilder.
        AbstractBuilder builder = DEFAULT_INSTANCE.newBuilderForType();
        builder.mergeFrom(batch);
        return (EventRecordBuilder) builder;
    }

    public static void addEvents(EventBatch eventBatch, Event event) {
        FieldList events = eventBatch.events;
        // Immutable lists are replaced by a copy with doubled capacity before adding
        if (!((AbstractProtoList) events).mutable) {
            // Doubling keeps repeated adds cheap: a list of 3 events becomes a copy with capacity
            // 6, and only then is the event appended.
            eventBatch.events = events.mutableCopyWithCapacity(events.size() << 1);
        }
        eventBatch.events.add(event);
    }

    public static void setAppId(EventBatch eventBatch, String string) {
        // Throws NullPointerException on a null string before the presence bit or field changes.
        string.getClass();
        // Bit 1 marks the app id as set; hasAppId reads it.
        eventBatch.presenceBits |= 1;
        eventBatch.appId = string;
    }

    public static void addAllEvents(EventBatch message, ArrayList values) {
        FieldList events = message.events;
        if (!((AbstractProtoList) events).mutable) {
            message.events = events.mutableCopyWithCapacity(events.size() << 1);
        }
        AbstractMessage.addAllTo(values, message.events);
    }

    public static void clearEvents(EventBatch eventBatch) {
        // Replaces the list rather than emptying it, so a list returned earlier by getEventsList
        // keeps its contents.
        eventBatch.events = EmptyFieldList.EMPTY;
    }

    public static void setInstanceId(EventBatch batch, String str) {
        str.getClass();
        // Bit 2 marks the instance id as set; hasInstanceId reads it.
        batch.presenceBits |= 2;
        batch.instanceId = str;
    }

    static {
        EventBatch batch = new EventBatch();
        DEFAULT_INSTANCE = batch;
        GeneratedMessage.registerDefaultInstance(EventBatch.class, batch);
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final List getEventsList() {
        // Returns the stored list itself; after a later add copies the list, it no longer matches
        // the field.
        return this.events;
    }

    public final boolean hasAppId() {
        return (this.presenceBits & 1) != 0;
    }

    public final boolean hasInstanceId() {
        return (this.presenceBits & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (MethodOrdinals.ordinals[methodToInvoke - 1]) {
            case 1:
                return new EventBatch();
            case 2:
                return new EventRecordBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Event.class, "", "", "", EventConverter.INSTANCE});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // Same double-checked locking as in other messages: the volatile field is read
                // again under the class lock before a parser is created.
                if (parser == null) {
                    synchronized (EventBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    public final Event getFirstEvent() {
        // Expects at least one event; check getEventsCount first.
        return (Event) this.events.get(0);
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getInstanceId() {
        return this.instanceId;
    }
}
