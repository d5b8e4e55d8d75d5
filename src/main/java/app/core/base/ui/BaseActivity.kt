/*
 * Template activity: the host's onPrepare inflates the subclass layout and then calls initView,
 * and onSetup hands the saved-state bundle to initData. The loading dialog is only built on first
 * access.
 */
package app.core.base.ui

import app.lib.arch.core.mvvm.page.HostActivity
import android.os.Bundle
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseActivity : HostActivity() {

    val loadingDialog by lazy { LoadingDialog(this) }

    abstract fun getLayoutId(): Int

    open fun inflateLayout() {
        setContentView(getLayoutId())
    }

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    override fun onPrepare() {
        inflateLayout()
        initView()
    }

    override fun onSetup(bundle: Bundle?) {
        initData(bundle)
    }
}
