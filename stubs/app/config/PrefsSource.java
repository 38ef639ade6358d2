package app.config;

/** Stand-in for GMS phenotype's flag source: a value by key. */
public interface PrefsSource {
    Object get(String key);
}
