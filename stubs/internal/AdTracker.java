// Stand-in for the ads SDK's shrunk ad tracker; the ad code here only passes it along.
package internal;

public interface AdTracker {
}
