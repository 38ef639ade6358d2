// Stand-in for AdMob's NativeAd. None ever loads here, so no instance is made.
package app.ads;

public abstract class NativeAd {
}
