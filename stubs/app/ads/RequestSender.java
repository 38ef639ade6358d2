// Stand-in for the ads SDK's shrunk ad request sender; the ad code here only passes it along.
package app.ads;

public interface RequestSender {
}
