/*
 * Shows a two-tab screen of recycled media items, with one RecycledFragment per page, plus delete
 * and open buttons. Changing type reruns refreshTabs. refreshTabs splits items by isHidden into
 * availableItems and unavailableItems, then turns the buttons on or off depending on whether the
 * group chosen by type has any items. The items in the shared RecycledItemStore are observed
 * through ListSyncObserver, and onDestroy empties that store.
 */
package al.bzz.fb

import app.ui.binding2.BindingActivity
import app.gallery.ui.ListOpenClickListener
import app.gallery.ui.ListSyncObserver
import app.gallery.ui.PageChangeListener
import app.gallery.ui.PreviewPagerAdapter
import app.core.gallery.R
import app.gallery.ui.RecycledFragment
import app.core.gallery.databinding.ActivityRecycledBinding
import app.gallery.data.entity.MediaItem
import gallery.viewmodel.RecycledRepository
import gallery.viewmodel.RecycledViewModel
import app.gallery.recycle.RecycledItemStore
import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.RecycledActivityClickListener as RecycledActivityRegisterListener
import com.vellafen.gallery.datebase.GalleryDataBase

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.properties.Delegates

@Route(path = "/gallery/recycled")
class RecycledActivity : BindingActivity<ActivityRecycledBinding, RecycledViewModel>() {
    /**
     * Holds the full list that refreshTabs partitions. The two lists below are cleared and rebuilt
     * from it only when it is non-empty.
     */
    val items = mutableListOf<MediaItem>()
    val availableItems = mutableListOf<MediaItem>()
    val unavailableItems = mutableListOf<MediaItem>()

    // Button state depends on the type, so it is re-evaluated on every change
    var type: String by Delegates.observable(ooO0o0oO.oo000oo0(byteArrayOf(), 254)) { _, _, _ ->
        refreshTabs()
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_activity_recycled
    }

    override fun onDestroy() {
        super.onDestroy()
        // Puts a new empty list into the singleton store, which lives longer than this activity,
        // so its items do not stay there for later observers.
        RecycledItemStore.instance.liveItems.value = mutableListOf()
    }

    override fun initData(bundle: Bundle?) {}

    override fun initView() {
        binding.toolbarLayout.toolbar.run {
            title = ooO0o0oO.oo000oo0(byteArrayOf(), 132)
            setNavigationOnClickListener {
                finish()
            }
        }
        // The transparent status bar and the layout-fullscreen flags let content draw under the
        // status bar. The cutout mode field exists only from API 28, hence the version check.
        window.run {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The attributes are assigned back because changing the returned LayoutParams
                // alone does not apply them to the window.
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
        }
        // Order matters here: tab i is labelled by titles[i] and shows fragments[i].
        val fragments = mutableListOf<Fragment>()
        val titles = mutableListOf<String>().apply {
            add(Base64Decryptor.decryptBase64(byteArrayOf(), 56))
            add(Base64Decryptor.decryptBase64(byteArrayOf(), 8))
        }
        binding.tabLayout.apply {
            titles.forEach {
                addTab(newTab().apply {
                    text = it
                })
            }
        }
        fragments.add(RecycledFragment.newInstance(ooO0o0oO.oo000oo0(byteArrayOf(), 47)))
        fragments.add(RecycledFragment.newInstance(ooO0o0oO.oo000oo0(byteArrayOf(), 7)))
        binding.viewPager.adapter = PreviewPagerAdapter(this, fragments, titles, supportFragmentManager, 1)
        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.deleteButton.setOnClickListener(RecycledActivityRegisterListener(this))
        binding.openButton.setOnClickListener(ListOpenClickListener(this))
        // The activity is the lifecycle owner, so the observer only gets updates while the
        // activity is active and is removed when it is destroyed.
        RecycledItemStore.instance.liveItems.observe(this, ListSyncObserver(this))
    }

    override fun createViewModel(): RecycledViewModel {
        // A factory is needed because RecycledViewModel takes a repository. ViewModelProvider
        // hands back the same instance from this viewModelStore across configuration changes.
        val factory = RecycledViewModel.Factory(
            RecycledRepository(
                GalleryDataBase.database.value.galleryDao()
            )
        )
        return ViewModelProvider(viewModelStore, factory)[RecycledViewModel::class.java]
    }

    companion object {

        @JvmStatic
        fun RecycledActivity.pickItemsByType(): List<MediaItem> {
            return when (type) {
                ooO0o0oO.oo000oo0(byteArrayOf(), 234) -> availableItems
                else -> unavailableItems
            }
        }

        @JvmStatic
        fun RecycledActivity.refreshTabs() {
            if (items.isEmpty()) {
                setButtonsEnabled(false)
            } else {
                availableItems.clear()
                unavailableItems.clear()
                items.forEach {
                    if (it.isHidden) {
                        availableItems.add(it)
                    } else {
                        unavailableItems.add(it)
                    }
                }
                when {
                    type == ooO0o0oO.oo000oo0(byteArrayOf(), 151) && availableItems.isEmpty() -> setButtonsEnabled(false)
                    type == ooO0o0oO.oo000oo0(byteArrayOf(), 88) && unavailableItems.isEmpty() -> setButtonsEnabled(false)
                    else -> setButtonsEnabled(true)
                }
            }
        }
    }

    fun setButtonsEnabled(enable: Boolean) {
        // Disabling turns off clicks and halves the alpha, which is the only visual cue.
        if (enable) {
            binding.deleteButton.isClickable = true
            binding.openButton.isClickable = true
            binding.deleteButton.alpha = 1f
            binding.openButton.alpha = 1f
        } else {
            binding.deleteButton.isClickable = false
            binding.openButton.isClickable = false
            binding.deleteButton.alpha = 0.5f
            binding.openButton.alpha = 0.5f
        }
    }
}
