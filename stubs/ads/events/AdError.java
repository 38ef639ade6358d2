// Stand-in for AdMob's LoadAdError: an error code and message. NO_NETWORK is the one load error
// this stand-in gives: there is no network to fetch ads from.
package ads.events;

public final class AdError {
    public static final AdError NO_NETWORK = new AdError(2, "no network");

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
