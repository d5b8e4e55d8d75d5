package app.media.download;

/**
 * Three-value progress callback, such as a task run reporting (total, current step, done).
 */
public interface ProgressCallback<A, B, C> {
    void onProgress(A a, B b, C c);
}
