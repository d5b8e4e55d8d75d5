package app.core.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of items, with an inflater for the item views.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T>(
    context: Context,
    private val data: MutableList<T>?
) : RecyclerView.Adapter<VH>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = data?.getOrNull(position)

    override fun getItemCount(): Int = data?.size ?: 0
}
