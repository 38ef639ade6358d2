// Stand-in for GMS phenotype's flag-change callback.
package app.config;

public interface ChangeCallback extends Runnable {
}
