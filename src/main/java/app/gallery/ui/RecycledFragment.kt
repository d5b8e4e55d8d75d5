/*
 * Shows one album's items in a three-column grid with a select-all checkbox. newInstance stores
 * the album id in the arguments, and initView reads it back, sets the titles and starts observing
 * the view model's list for that album and the item store's live items. initData registers the row
 * binder and sets up the grid, spacing and checkbox. The checkbox passes selectedItems to
 * RecycledItemStore.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.support.calls.helper.CallHelper as ReflectInvoker
import app.security.crypto.Base64Decryptor
import app.di.component.AppComponentHolder
import app.common.core.base.lib.widget.drawable.DividerDrawable as SpaceDrawable
import app.context.AppContext
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel
import app.cleanup.adapter2.RecycledItemAdapter
import app.gallery.data.entity.MediaItem
import app.gallery.ui.databinding.RecycledBinding
import app.gallery.recycle.RecycledItemStore
import gallery.viewmodel.RecycledViewModel
import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import app.security.crypto.StringDecoder as StringDecryptor

class RecycledFragment : BaseBindingFragment<RecycledBinding, BaseViewModel>() {

    /**
     * Must be assigned before use, and initView assigns it only when arguments exist, so the
     * fragment should be created through newInstance.
     */
    lateinit var albumId: String
    val adapter = CleanAdapter()
    var allSelected = false
    /**
     * Handed to RecycledItemStore.applyItems on each checkbox tap.
     */
    val selectedItems: MutableList<MediaItem> = mutableListOf()
    val cachedItems = ArrayList<MediaItem>()

    companion object {
        init {
            // decoded once on class load, the result is not kept
            StringDecryptor.decrypt(byteArrayOf(), 186)
        }

        // @JvmStatic makes this a static method when called from Java.
        @JvmStatic
        fun getBinding(fragment: RecycledFragment): RecycledBinding = fragment.binding

        // The key here and the key initView reads with must decode to the same string, or the id
        // is lost and reads back as the empty default.
        fun newInstance(albumId: String): RecycledFragment {
            val args = Bundle().apply {
                putString(StringDecryptor.decrypt(byteArrayOf(), 141), albumId)
            }
            val fragment = RecycledFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_recycled
    }

    override fun initView() {
        arguments?.let {
            albumId =
                it.getString(Base64Decryptor.decryptBase64(byteArrayOf(), 222), "")
            val title =
                if (albumId.contains(StringDecryptor.decrypt(byteArrayOf(), 45)) == true) Base64Decryptor.decryptBase64(byteArrayOf(), 217)
                else StringDecryptor.decrypt(byteArrayOf(), 151)

            // Title and subtitle always show the same text.
            binding.apply {
                titleView.text = title
                subtitleView.text = title
            }
        }

        (viewModel as RecycledViewModel).selectItems(albumId).observe(requireActivity(), ListUpdateObserver(this))

        // Store updates are tied to this fragment's lifecycle, while the album list above is
        // observed against the activity's lifecycle.
        RecycledItemStore.instance.liveItems.observe(this, SelectionCountObserver(this))
    }

    override fun initData() {
        // Every MediaItem row is bound by RecycledItemAdapter: taps go to ItemClickHandler, which
        // navigates, and selection changes go to SelectionToggleListener.
        adapter.register(MediaItem::class, RecycledItemAdapter().apply {
            this.itemClickListener = ItemClickHandler(this@RecycledFragment)
            this.listener = SelectionToggleListener()
        })
        val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.layoutManager = gridLayoutManager


        // Orientation 0 is DividerItemDecoration.HORIZONTAL, which offsets each cell on its right
        // by the drawable's intrinsic width.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), 0).apply {
            // With a density of 2.75, 2.75 × 8 + 0.5 = 22.5, which truncates to 22 px; adding 0.5
            // rounds to the nearest pixel.
            val appResources = AppComponentHolder.baseAppComponent.application().resources
            // 8dp spacing converted to pixels
            val spacing = (ReflectInvoker.displayMetricsOf(byteArrayOf(), 172, appResources).density * 8f + 0.5f).toInt()
            setDrawable(SpaceDrawable(spacing))
        })

        binding.recyclerView.adapter = adapter

        binding.checkbox.setOnClickListener {
            // On the first tap allSelected becomes true, the selected background is shown, and
            // applyItems receives false. Later taps alternate.
            allSelected = !allSelected
            if (allSelected) {
                binding.checkbox.background =
                    AppContext.getResources2().getDrawable(R.drawable.cleanupx_checkbox_selected,
                        null)
            } else binding.checkbox.background =
                AppContext.getResources2().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd,
                    null)
            RecycledItemStore.instance
                .applyItems(selectedItems, !allSelected)
        }
    }

    /**
     * activityViewModels scopes the view model to the host activity, which is why the cast in
     * initView to RecycledViewModel holds.
     */
    override fun createViewModel(): BaseViewModel {
        return activityViewModels<RecycledViewModel>().value
    }

    fun onEmpty() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
