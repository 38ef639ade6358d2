// Stand-in for the ads SDK's shrunk web view configuration; the ad code here only passes it along.
package app.ads;

public interface WebViewConfig {
}
