// Stand-in for Glide's Registry.
package app.registry;

public class Registry {
}
