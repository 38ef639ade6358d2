package app.config;

/** Stand-in for a GMS phenotype flag-group interface (its flags are constants of the implementation). */
public interface FlagSource {
}
