// Stand-in for AdMob's AdRequest.Builder: an ad request with no targeting.
package adrequest;

public final class AdRequestParams {
}
