/*
 * Hosts content in a container view inside a data-bound layout with a toolbar, under a transparent
 * status bar and, on Android P and later, reaching into short-edge display cutouts. initView must
 * run before containerId or either setTitle is used, since all of them go through the lateinit
 * binding.
 */
package app.container2

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.modules.open.R
import app.modules.open.databinding.OpenActivityContainerTitleBinding
import core.guard.reflect.impl.EncodedCalls as DimensionUtils
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.container.ContainerActivity as BaseContainerActivity

/**
 * @Description: Transparent status bar.
 */
@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : BaseContainerActivity() {

    lateinit var binding: OpenActivityContainerTitleBinding

    /**
     * Reading this before initView assigns binding throws UninitializedPropertyAccessException.
     */
    override val containerId: Int
        get() = binding.container.id

    override fun initView(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(
            this, R.layout.open_activity_container_title
        )
        window.setStatusBarColor(Color.TRANSPARENT)
        // System UI flags for the decor view.
        DimensionUtils.setSystemUiVisibility(byteArrayOf(), 146, window.decorView, 1280)
        // layoutInDisplayCutoutMode exists only from API 28, and the edited attributes take effect
        // only once reassigned to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val p = window.attributes
            p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = p
        }
        binding.toolbarContainer.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Both overloads keep the activity title and the toolbar text in step.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbarContainer.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbarContainer.toolbar.setTitle(titleId)
    }

}
