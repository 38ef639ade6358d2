// Stand-in for the ads SDK's shrunk request signal (one piece of data sent with an ad request); the
// ad code here only passes it along.
package app.ads;

public interface Signal {
}
