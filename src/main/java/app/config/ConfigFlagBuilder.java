/*
 * Created by ConfigMessage around its default instance; all behaviour comes from AbstractBuilder.
 */
package app.config;

public final class ConfigFlagBuilder extends AbstractBuilder {
    public ConfigFlagBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
