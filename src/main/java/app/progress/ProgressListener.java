/*
 * Receives notice when some work starts or stops, and its float progress.
 */
package app.progress;

public interface ProgressListener {

    void onStart();

    void onStop();

    void onProgress(float value);

}
