package app.api;

/** Told the percent of a download read so far. */
public interface ProgressListener {
    void onProgress(int progress);
}
