// Stand-in for the ads SDK's shrunk ad view binder configuration; the ad code here only passes it
// along.
package app.ads;

public interface BinderConfig {
}
