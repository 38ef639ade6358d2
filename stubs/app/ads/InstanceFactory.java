// Stand-in for the ads SDK's shrunk factory interface: a provider that builds a new instance on
// each create().
package app.ads;

public interface InstanceFactory extends InstanceProvider {
}
