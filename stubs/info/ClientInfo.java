// Stand-in for the ads SDK's shrunk client information; the ad code here only passes it along.
package info;

public interface ClientInfo {
}
