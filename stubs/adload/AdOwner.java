// Stand-in for AdMob's AdLoadCallback, the base of the full-screen ad load callbacks.
package adload;

public abstract class AdOwner {
}
