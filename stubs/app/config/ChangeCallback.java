package app.config;

/** Stand-in for GMS phenotype's flag-change callback. */
public interface ChangeCallback extends Runnable {
}
