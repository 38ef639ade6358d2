// Stand-in for the ads SDK's shrunk ad view options; the ad code here only passes it along.
package app.ads;

public interface ViewOptions {
}
