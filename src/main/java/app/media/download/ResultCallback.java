package app.media.download;

/**
 * One-value result callback: hands a result (a status, a flag, an ad result, a builder to
 * configure) to whoever asked for it.
 */
public interface ResultCallback<T> {
    void accept(T t);
}
