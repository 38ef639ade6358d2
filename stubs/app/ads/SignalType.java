// Stand-in for the ads SDK's shrunk enum of signal types.
package app.ads;

public enum SignalType {
    WEBVIEW_COOKIE
}
