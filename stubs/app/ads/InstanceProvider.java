// Stand-in for the ads SDK's shrunk provider interface (Dagger-style): hands out an instance.
package app.ads;

public interface InstanceProvider {
    Object create();
}
