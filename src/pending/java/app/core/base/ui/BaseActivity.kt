package app.core.base.ui

import app.lib.arch.core.mvvm.page.HostActivity
import android.os.Bundle
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseActivity : HostActivity() {

    val loadingDialog by lazy { LoadingDialog(this) }

    abstract val layoutId: Int

    open fun inflateLayout() {
        setContentView(layoutId)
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
