// Stand-in for AndroidX core's font request callback (FontsContractCompat.FontRequestCallback, whose
// failure method the shrunk build renamed): told why a font could not be had.
package app.fonts;

public interface FontResultCallback {
    void onFailed(int reason);
}
