/*
 * Fragment base on BiAction that runs initView and then initData once the view is ready. It sends
 * view destruction to onCleanup and hidden-state changes to visibilityRunnable, and it wraps a
 * lazily built loading dialog.
 */
package app.core.base.ui

import app.lib.arch.core.mvvm.page.BiAction
import com.vellafen.baselib.view.loading.LoadingDialog

abstract class BaseDialogFragment : BiAction() {

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    abstract fun initView()
    abstract fun initData()

    override fun onViewReady() {
        initView()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onCleanup()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibilityRunnable.run()
    }

    override fun onDialogDismissed() {
    }

    override fun onCleanup() {
    }

    /**
     * The message is updated even while the dialog is already showing, and show is called only
     * when it is hidden, so repeated calls reuse one dialog.
     */
    fun showLoading(message: String) {
        loadingDialog.message = message
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    fun hideLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        loadingDialog.setOnKeyListener(DialogKeyListener)
        loadingDialog.setCanceledOnTouchOutside(cancel)
    }
}
