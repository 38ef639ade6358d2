// Stand-in for the ads SDK's shrunk core configuration; the ad code here only passes it along.
package core;

public interface CoreConfig {
}
