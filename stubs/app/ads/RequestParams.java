// Stand-in for the ads SDK's shrunk ad request parameters; the ad code here only passes it along.
package app.ads;

public interface RequestParams {
}
