/*
 * Base fragment that shows a loading view and then fills its container with tab content chosen by
 * the subclass's getTabKey. loadData logs the key, shows loading and passes a Resource to a
 * TabContentConsumer. One specific key builds the content directly through TabFragmentProvider;
 * every other key loads it from the activity-scoped TabContainerViewModel. showLoading and the
 * consumer cast getBinding() to TabContainerBinding, so the binding from inflateBinding must exist
 * before loadData runs.
 */
package app.container.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ad.lifecycle2.databinding.TabContainerBinding
import app.core.ui.base.fragment.binding.BaseBindingFragment
import app.crash.EventLogger
import app.media.download.Resource
import app.media.ui.fragment.factory.TabFragmentProvider
import app.security.crypto.StringDecoder as Base64Decryptor
import kotlinx.coroutines.launch
import app.security.crypto.StringDecoder

abstract class TabContainerFragment : BaseBindingFragment() {

    /**
     * Scoped to the activity, so all tab container fragments in one activity share one instance;
     * lazy defers requireActivity until the fragment is attached.
     */
    private val viewModel: TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TabContainerViewModel::class.java)
    }

    override fun loadData() {
        EventLogger.logError(
            StringDecoder.decode(byteArrayOf(), 49),
            Base64Decryptor.decrypt(byteArrayOf(), 20) + getTabKey()
        )
        
        // 初始化时显示加载中界面
        showLoading()

        val model = viewModel
        val activity = requireActivity()
        val tabKey = getTabKey()
        val consumer = TabContentConsumer<Any>(this)

        // 特定Key直接创建内容Fragment，其余Key通过ViewModel异步加载
        if (tabKey == Base64Decryptor.decrypt(byteArrayOf(), 204)) {
            val fragment = TabFragmentProvider.getInstance()
                .createFragment(0, Base64Decryptor.decrypt(byteArrayOf(), 228))
            val resource: Resource<Fragment>
            // Code 0 carries the new fragment as data; a null fragment becomes code 1 with only a
            // message, which the consumer treats as having no content.
            if (fragment != null) {
                resource = Resource(0, StringDecoder.decode(byteArrayOf(), 231), fragment)
            } else {
                val message = Base64Decryptor.decrypt(byteArrayOf(), 84)
                resource = Resource(1, message)
            }
            consumer.accept(resource)
        } else {
            // Runs in the activity's lifecycle scope, so the load is tied to the activity rather
            // than this fragment's view.
            activity.lifecycleScope.launch {
                val resource = model.loadTabContent(activity, tabKey)
                consumer.accept(resource)
            }
        }
    }

    /**
     * 获取Tab对应的Key
     */
    abstract fun getTabKey(): String

    /**
     * 是否显示TabBar
     */
    open fun isTabBarVisible(): Boolean {
        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false, so the view is not added to container here.
        val binding = TabContainerBinding.inflate(
            inflater,
            container,
            false
        )
        
        // 设置TabBar可见性
        if (isTabBarVisible()) {
            binding.tabBar.visibility = View.VISIBLE
        } else {
            binding.tabBar.visibility = View.GONE
        }
        
        return binding
    }

    /**
     * 显示加载中界面
     */
    fun showLoading() {
        (getBinding() as TabContainerBinding).loadingView.visibility = View.VISIBLE
    }

    override fun clearViews() {
    }

    companion object {
        const val INITIAL_INDEX = 0

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 33)
        }
    }

    /**
     * clearViews is empty in this class, so subclasses must override it to release their own
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
