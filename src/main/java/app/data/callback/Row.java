/*
 * A marker interface with no members: implementing it adds no behaviour.
 */
package app.data.callback;

public interface Row {
}
