// Stand-in for the ads SDK's shrunk scoped provider: a provider of one shared instance.
package app.ads;

public interface ScopedProvider extends InstanceProvider {
}
