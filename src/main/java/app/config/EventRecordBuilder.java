/*
 * Builder that edits an EventBatch. setInstanceId calls copyOnWrite first and then writes through
 * EventBatch.setInstanceId, while getInstanceId reads the current message.
 */
package app.config;

public final class EventRecordBuilder extends AbstractBuilder {
    public EventRecordBuilder(GeneratedMessage generatedMessage) {
       super(generatedMessage);
    }

    public final void setInstanceId(String str) {
       this.copyOnWrite();
       EventBatch.setInstanceId((EventBatch)this.message, str);
    }

    public final String getInstanceId() {
       return ((EventBatch)this.message).getInstanceId();
    }
}
