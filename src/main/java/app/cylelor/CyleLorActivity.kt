/*
 * Hosts one of three cleanup screens in a single container, picked by an integer intent extra: 2
 * for images, 3 for videos and 4 for documents. initView reads the extras, stores an index and a
 * menu filter on the activity-scoped SortViewModel, sets the toolbar title and action button, then
 * commits the chosen fragment. onActivityResult hands results to that fragment's removeManager.
 * onDestroy empties the shared SelectionStore, and the action button opens another route through
 * ARouter.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.media.download.MenuItem
import app.media.clean.CleanScreen
import app.media.clean.HomeTabsFragment
import app.selection.model.SelectionStore
import app.sort.viewmodel.SortViewModel
import app.sort.viewmodel.SortViewModel.SortViewModelFactory
import com.cleanup.cylelor.R
import com.cleanup.cylelor.databinding.CleanupActivityCyleLorBinding
import app.ui.binding2.BaseViewModel
import app.ui.binding2.BindingActivity
import com.core.data.cache.store.provider.MenuItemProvider
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BindingActivity<CleanupActivityCyleLorBinding, SortViewModel>() {
    /**
     * Assigned only in initView. It stays null when the type extra is anything other than 2, 3 or
     * 4, so no fragment is shown and no results are forwarded.
     */
    var currentFragment: Fragment? = null
    /**
     * Starts as IMG and is overwritten by whichever type branch runs.
     */
    private var childFragment = ChildFragment.IMG
    override fun getLayoutId(): Int = R.layout.cleanup_activity_media_clean
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        // Only CleanScreen and VideoCleanFragment receive the request and result codes, not the
        // Intent data. A null removeManager skips the call, and a HomeTabsFragment gets nothing
        // here.
        when (currentFragment) {
            is CleanScreen -> {
                (currentFragment as CleanScreen).removeManager?.onActivityResult(
                    requestCode,
                    resultCode
                )
            }
            is VideoCleanFragment -> {
                (currentFragment as VideoCleanFragment).removeManager?.onActivityResult(
                    requestCode,
                    resultCode
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() { 
        super.onDestroy()
        // SelectionStore is a process-wide singleton, so clearing it here keeps selections from
        // this screen from leaking into the next one.
        SelectionStore.instance.clear()
    }

    override fun initView() { 
        val window = this.window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // These flags, with the transparent status bar, let content draw behind the status bar.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Display cutout mode exists only from API 28. The attributes must be assigned back to the
        // window for the change to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
        val intent = intent
        if (intent != null) {
            // Defaults to 0 when the extra is absent.
            viewModel.selectedIndex = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 31), 0) 
            // A missing extra gives 0, which matches no branch below.
            val type = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 85), 0) 
            MenuItemProvider.instance
            val key = KeyedByteDecoder.decode(byteArrayOf(), 205)
            // The safe cast leaves the filter null when the provider returns null or a value that
            // is not a MenuItem.
            val item: MenuItem? = MenuItemProvider.instance.find(key) as? MenuItem
            viewModel.filter = item 
            // For example, type 3 sets VIDEO, shows the action button and creates a
            // VideoCleanFragment.
            when (type) {
                2 -> {
                    childFragment = ChildFragment.IMG
                    binding.appBar.toolbar.title = KeyedByteDecoder.decode(byteArrayOf(), 58)
                    //只有图片/视频才显示
                    binding.actionButton.visibility = View.VISIBLE
                    currentFragment = CleanScreen() 
                }
                3 -> {
                    childFragment = ChildFragment.VIDEO
                    binding.appBar.toolbar.title =
                        KeyedByteDecoder.decode(byteArrayOf(), 105)
                    binding.actionButton.visibility = View.VISIBLE
                    currentFragment = VideoCleanFragment() 
                }
                4 -> {
                    childFragment = ChildFragment.DOCUMENT
                    binding.appBar.toolbar.title =
                        StringDecoder.decode(byteArrayOf(), 217)
                    //只有图片/视频才显示
                    binding.actionButton.visibility = View.GONE
                    currentFragment = HomeTabsFragment() 
                }
            }
            //初始化fragment
            if (currentFragment != null) supportFragmentManager.commit {
                replace(R.id.container, currentFragment!!) 
            }
        }
        // A single stateless object serves every click.
        binding.actionButton.setOnClickListener(CyleLorActivity.NavigateClickListener)
        binding.appBar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Built through SortViewModelFactory and scoped to this activity, so it outlives configuration
     * changes.
     */
    override fun createViewModel(): SortViewModel =
        ViewModelProvider(this, SortViewModelFactory())[SortViewModel::class.java]

    override fun initData(savedInstanceState: Bundle?) {
    }

    object NavigateClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Builds the route from a decoded path and navigates without passing any extras.
            ARouter.getInstance().build(KeyedByteDecoder.decode(byteArrayOf(), 226))
                .navigation()
        }
    }
}
