// Stand-in for the ads SDK's shrunk clock; the ad code here only passes it along.
package timing;

public interface Clock {
}
