// Stand-in for Glide's ModelLoader.
package app.loader;

public class ResourceLoader {
}
