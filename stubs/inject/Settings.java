package inject;

/** Stand-in for a library's injected settings object. */
public class Settings {
}
