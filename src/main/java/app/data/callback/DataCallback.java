/*
 * Generic marker interface with no members, parameterized by a type T.
 */
package app.data.callback;

public interface DataCallback<T> {
}
