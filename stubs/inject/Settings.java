// Stand-in for a library's injected settings object.
package inject;

public class Settings {
}
