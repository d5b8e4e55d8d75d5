/*
 * Shows a two-column grid of TagInfo items, drawn by a BucketAdapter registered inside a
 * CleanAdapter, with a confirm button and fixed spacing between cells. The adapter is created
 * lazily on its first access in onCreateView, and its item clicks go to an ItemClickListener2
 * built with this fragment. Both heights and the cell spacing are recomputed on every read by
 * scaling a fixed size by the display density and rounding the result.
 */
package app.player.dialog

import app.cleanup.ui.databinding.AlbumBinding
import app.model.tag.TagInfo
import app.cleanup.adapter2.BucketAdapter
import app.list.adapter.CleanAdapter
import app.core.base.ui.BaseListAdapter
import app.di.component.AppComponentHolder
import app.common.core.base.dialog.GlideManagerHolder
import app.common.core.base.global.widget.divider.DividerSpacing
import app.widget.recycler.decoration.UrlUtils
import app.support.res.access.ResourceAccess

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

/*
* Description: Picture album fragment.
*/
@SuppressLint("ValidFragment")
class AlbumFragment : GlideManagerHolder() {
    var items: List<TagInfo> = arrayListOf()

    lateinit var binding: AlbumBinding

    var adapterBinder: BaseListAdapter.OnItemClickListener<TagInfo>? = null

    /**
     * Created on first use, so every later read returns the same adapter with the same TagInfo
     * binding and click listener.
     */
    val adapter: CleanAdapter by lazy {
        CleanAdapter().apply {
            bind(
                TagInfo::class.java,
                BucketAdapter().apply {
                    itemClickListener = ItemClickListener2(this@AlbumFragment)
                })
        }
    }

    override val peekHeight: Int
        get() {
            val resources = AppComponentHolder.baseAppComponent.context().resources
            // Adding 0.5 before truncating rounds to the nearest pixel: density 2.0 gives
            // 2.0*312+0.5 = 624.5, which becomes 624, and density 1.5 gives 468.5, which becomes
            // 468.
            return (ResourceAccess.displayMetrics(byteArrayOf(), 172, resources).density * 312.0f + 0.5f).toInt()
        }
    override val expandedHeight: Int
        get() {
            val resources = AppComponentHolder.baseAppComponent.context().resources
            return (ResourceAccess.displayMetrics(byteArrayOf(), 172, resources).density * 473.0f + 0.5f).toInt()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AlbumBinding.inflate(inflater, container, false)
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))

        binding.recyclerView.layoutManager =
            GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(
            UrlUtils(
                activity,
                0
            ).apply {
                val resources = AppComponentHolder.baseAppComponent.context().resources
                // This uses the same rounding as the heights: density 3.0 gives 3.0*7+0.5 = 21.5,
                // so the spacing is 21 pixels.
                val spacing = (ResourceAccess.displayMetrics(byteArrayOf(), 172, resources).density * 7.0f + 0.5f).toInt()
                setDivider(DividerSpacing(spacing))
            }
        )
        binding.recyclerView.adapter = adapter

        return binding
    }
    override fun onLoadComplete() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
