/*
 * Row predicate: given a row of type T and an integer count, returns whether it matches.
 */
package app.data.callback;

public interface RowFilter<T> {
    boolean matches(T row, int count);
}
