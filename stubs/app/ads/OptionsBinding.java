// Stand-in for the ads SDK's shrunk binding of ad view options to their handler: holds both.
package app.ads;

public final class OptionsBinding {
    public final ViewOptions options;
    public final OptionsHandler handler;

    public OptionsBinding(ViewOptions options, OptionsHandler handler) {
        this.options = options;
        this.handler = handler;
    }
}
