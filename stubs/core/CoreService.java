// Stand-in for the ads SDK's shrunk core service; the ad code here only passes it along.
package core;

public interface CoreService {
}
