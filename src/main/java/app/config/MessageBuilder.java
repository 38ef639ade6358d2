/*
 * Builder whose behavior comes entirely from AbstractBuilder, seeded with a message.
 */
package app.config;

public final class MessageBuilder extends AbstractBuilder {

    public MessageBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
