// Stand-in for AdMob's AdRequest, built from its builder. It is never sent anywhere.
package adrequest;

public final class AdRequestSpec {
    public final AdRequestParams params;

    public AdRequestSpec(AdRequestParams params) {
        this.params = params;
    }
}
