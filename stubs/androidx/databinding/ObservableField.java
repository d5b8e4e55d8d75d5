// Stands in for the AndroidX data-binding runtime (androidx.databinding), which no registry serves.
// Written for what this project's code calls.
package androidx.databinding;

import java.io.Serializable;

/**
 * A value holder that layouts bind to. The project only reads and writes the value (no callback is
 * registered anywhere in its code), so this holds the value and nothing else.
 */
public class ObservableField<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }
}
