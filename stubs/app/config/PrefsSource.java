// Stand-in for GMS phenotype's flag source: a value by key.
package app.config;

public interface PrefsSource {
    Object get(String key);
}
