// Stand-in for the ads SDK's shrunk signal store; the ad code here only passes it along.
package app.ads;

public interface SignalStore {
}
