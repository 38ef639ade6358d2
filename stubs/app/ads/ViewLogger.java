// Stand-in for the ads SDK's shrunk view logger; the ad code here only passes it along.
package app.ads;

public interface ViewLogger {
}
