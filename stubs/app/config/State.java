package app.config;

/** Stand-in for a GMS phenotype flag-group interface. */
public interface State {
}
