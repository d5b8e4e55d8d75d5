/*
 * Generic presenter that wraps a Source able to refresh, list, count and remove items, and keeps
 * its own separate item list.
 */
package app.gson

internal class NewsListPresenter<T>(private val source: Source<T>) {

    private val items: ArrayList<T> = ArrayList()

    interface Source<T> {
        fun refresh()

        fun getItems(): List<T>

        fun getCount(): Int

        fun removeAt(index: Int)
    }
}
