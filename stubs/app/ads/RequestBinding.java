// Stand-in for the ads SDK's shrunk binding of a request sender to its parameters: holds both.
package app.ads;

public final class RequestBinding {
    public final RequestSender sender;
    public final RequestParams params;

    public RequestBinding(RequestSender sender, RequestParams params) {
        this.sender = sender;
        this.params = params;
    }
}
