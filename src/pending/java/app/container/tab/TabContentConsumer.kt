/*
 * Applies a loaded Resource to the owning TabContainerFragment's binding: non-null data is shown
 * as a child fragment in the tab container, otherwise the message is written to the error text.
 */
package app.container.tab

import android.view.View
import androidx.fragment.app.Fragment
import app.ad.lifecycle2.databinding.TabContainerBinding
import app.crash.FragmentDialogShower
import app.media.download.Resource
import app.media.download.ResultCallback

/**
 * 处理加载结果：有内容时显示内容Fragment，否则更新错误文本
 */
class TabContentConsumer<T>(val fragment: TabContainerFragment) : ResultCallback {

    override fun accept(resource: Any?) {
        // Unchecked casts: a non-Resource argument, or data that is not a Fragment, throws
        // ClassCastException.
        val res = resource as Resource<*>
        if (res.data != null) {
            val content = res.data as Fragment

            (fragment.getBinding() as TabContainerBinding).loadingView.visibility = View.GONE
            FragmentDialogShower.showFragment(
                fragment.childFragmentManager,
                content,
                (fragment.getBinding() as TabContainerBinding).tabContainer.id,
                ""
            )
        } else {
            // A null message leaves the error text empty.
            fragment.showLoading()
            (fragment.getBinding() as TabContainerBinding).errorView.visibility = View.GONE
            (fragment.getBinding() as TabContainerBinding).errorText.text = res.message ?: ""
        }
    }
}
