/*
 * Two no-argument callbacks, onRefresh and onComplete, making up one refresh listener.
 */
package app.data.callback;

/**
* 刷新监听器
*/
public interface RefreshListener {
    void onRefresh();
    void onComplete();
}
