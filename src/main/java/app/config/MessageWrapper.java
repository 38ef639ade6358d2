/*
 * Builder subclass that only hands its message to AbstractBuilder's constructor.
 */
package app.config;

public final class MessageWrapper extends AbstractBuilder {
    public MessageWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
