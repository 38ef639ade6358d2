// Stand-in for a GMS phenotype flag-group interface (its flags are constants of the
// implementation).
package app.config;

public interface FlagSource {
}
