package app.media.download;

/**
 * Two-value result callback, such as a popup fragment reporting (fragment, confirmed) when it
 * closes.
 */
public interface ProgressListener<A, B> {
    void onResult(A a, B b);
}
