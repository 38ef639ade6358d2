// Stand-in for the ads SDK's shrunk provider of request parameters.
package app.ads;

public interface ParamsProvider {
    RequestParams getParams();
}
