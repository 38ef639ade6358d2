// Stand-in for the implementation of a GMS phenotype flag group whose flags are not in this build.
package app.config;

public final class StateFactory implements State {
}
