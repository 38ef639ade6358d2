// Stand-in for a GMS phenotype flag-group interface.
package app.config;

public interface State {
}
