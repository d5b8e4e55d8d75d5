/*
 * Preview screen at route /gallery/preview that shows MediaItem entries in a pager. initData reads
 * the preview item and key from intent bundles. initView then sets up the window, adapter, pager
 * and buttons, and observes the view model's selectItems(previewKey) list. The listener classes
 * share items and currentIndex with the activity through the companion helpers, which show a
 * confirm dialog for the current item, update the page indicator and cast the binding.
 */
package pp.k.gallery

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.config.EventDispatcher
import app.ui.binding2.BaseViewModel
import app.ui.binding2.BindingActivity
import app.gallery.ui.ActionClickListener
import app.gallery.ui.DualActionCallback
import app.gallery.ui.FinishClickListener
import app.gallery.ui.PageChangeCallback
import app.gallery.ui.PageIndicatorUpdater
import app.gallery.ui.PageListObserver
import app.module.gallery.PreviewClickListener
import app.module.gallery.R
import app.gallery.ui.TabFragmentOpener
import app.cleanup.adapter2.GalleryPreviewAdapter
import app.gallery.data.entity.MediaItem
import app.module.gallery.databinding.CleanupxActivityPreviewBinding
import app.player.dialog.RecycledConfirmFragment
import gallery.viewmodel.RecycledRepository
import gallery.viewmodel.RecycledViewModel
import app.support.calls.helper.CallHelper as ReflectHelper
import app.security.crypto.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import com.drakeet.multitype.MultiTypeAdapter as o00Ooo

/**
 * 组件化选中后的预览
 */
@Route(path = "/gallery/preview")
class GalleryPreviewActivity : BindingActivity<ViewDataBinding, BaseViewModel>() {


    /**
     * Null when either the bundle extra or the parcelable inside it is missing.
     */
    var previewItem: MediaItem? = null
    var currentIndex = 0
    /**
     * Assigned in initData before initView reads it. A missing value turns into the text "null"
     * through toString(), not an exception.
     */
    lateinit var previewKey: String

    /**
     * Indexed by currentIndex in showPreviewDialog, so currentIndex must be a valid position in
     * this list.
     */
    var items = mutableListOf<MediaItem>()

    val pagerAdapter = o00Ooo()

    override fun getLayoutId() = R.layout.cleanupx_activity_preview


    override fun initData(bundle: Bundle?) {
        EventDispatcher.navigator.track(StringDecoder.decode(byteArrayOf(), 239))

        // Each bundle is looked up by a key from oo000oo0, and the entry inside it by another
        // decoded key.
        previewItem = intent.getBundleExtra(ooO0o0oO.oo000oo0(
            byteArrayOf(), 162))?.getParcelable(StringDecoder.decode(byteArrayOf(), 234))
        previewKey = intent.getBundleExtra(ooO0o0oO.oo000oo0(
            byteArrayOf(), 181))?.getString(
            ooO0o0oO.oo000oo0(byteArrayOf(), 30)
        ).toString()
    }

    override fun initView() {
        window.apply {
            // Zero makes the status bar fully transparent.
            statusBarColor = 0
            ReflectHelper.invokeWithInt(byteArrayOf(), 146, decorView, 1280)
            // Display cutout modes exist only from API 28, and attributes must be assigned back
            // for the window to apply the change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.
                                                    LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = params
            }
        }

        // Clicks on each page are handled by TabFragmentOpener, which is bound to this activity.
        pagerAdapter.register(MediaItem::class.java, GalleryPreviewAdapter().apply {
            itemClickListener = TabFragmentOpener(this@GalleryPreviewActivity)
        })
        getBinding(this).pager.apply {
            // Keeps up to five pages on each side of the current page attached.
            offscreenPageLimit = 5
            // The page callback is registered before the adapter is attached.
            registerOnPageChangeCallback(PageChangeCallback(this@GalleryPreviewActivity))
            adapter = pagerAdapter
        }

        getBinding(this).actionButton.setOnClickListener(PreviewClickListener(this@GalleryPreviewActivity))
        getBinding(this).secondaryButton.setOnClickListener(ActionClickListener(this@GalleryPreviewActivity))
        getBinding(this).closeButton.setOnClickListener(FinishClickListener(this@GalleryPreviewActivity))
        (viewModel as RecycledViewModel).selectItems(previewKey).observe(this,PageListObserver(this))
    }

    /**
     * Builds RecycledViewModel through its Factory, with a repository backed by the gallery
     * database DAO.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(
        this,
        RecycledViewModel.Factory(RecycledRepository(GalleryDataBase.database.value.galleryDao()))
    ).get(RecycledViewModel::class.java)

    companion object{


        @JvmStatic
        fun showPreviewDialog(f:GalleryPreviewActivity,confirmText: String,confirmCallback: () -> Unit,cancelCallback: () -> Unit){
            val listOf = mutableListOf<MediaItem>().apply {
                add(f.items[f.currentIndex])
            }
            RecycledConfirmFragment().also {
                it.updateItems(listOf,confirmText)
                it.listener = DualActionCallback(confirmCallback,cancelCallback)
            }.show(f.supportFragmentManager,ooO0o0oO.oo000oo0(byteArrayOf(), 40))
        }


        @JvmStatic
        fun launchTask(f: GalleryPreviewActivity) {
            // Runs PageIndicatorUpdater(f).update() in a coroutine on the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) { PageIndicatorUpdater(f).update() }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 147)
            StringDecoder.decode(byteArrayOf(), 14)
            StringDecoder.decode(byteArrayOf(), 33)
        }

        @JvmStatic
        fun getBinding(f: GalleryPreviewActivity) = f.binding as CleanupxActivityPreviewBinding
    }
}
