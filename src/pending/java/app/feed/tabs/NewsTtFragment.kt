/*
 * Shows the news container and starts the news SDK if it has not started yet. When initState is
 * not true, it launches a coroutine on the view model that reads config content from
 * FragmentRegistry and converts it with newsFactory. It stores the result in resultText and calls
 * SdkBootstrap.init with the app context and that config. initListeners observes initState with
 * TabsObserver, scoped to the view's lifecycle.
 */
package app.feed.tabs

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.R
import app.base.ui.LoadingFragment
import app.base.ui.binding.NewsFragmentTtBinding
import app.feed.cpu.listener.SdkBootstrap
import app.image.log.Logger
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.Base64Decryptor
import app.storage.files.AppContextHolder
import app.ui.fragment.FragmentRegistry
import app.ui.fragment.LabelledFragment

class NewsTtFragment : LoadingFragment<NewsFragmentTtBinding, NewsParamsProvider>() {

    private var position = 0

    override val layoutId: Int get() = R.layout.news_fragment_tt

    override fun loadData() {
        //获取arguments传递的信息
        position = arguments?.getInt(KeyedByteDecoder.decode(byteArrayOf(), 1), position) ?: position
        arguments?.getString(KeyedByteDecoder.decode(byteArrayOf(), 80), "")

        binding.newsContainer.visibility = View.VISIBLE

        val vm = viewModel
        val initState = SdkBootstrap.instance.initState.value
        // A null value, meaning no state posted yet, is treated like false, so init still runs.
        if (initState != true) {
            //初始化资讯
            vm.launch {
                val registry = FragmentRegistry.getInstance()
                val str = registry.getConfig()?.content
                // stays null when no config is available
                var ttConfig: String? = null
                // Missing or empty content is logged, and the SDK is still started with a null
                // config.
                if (str.isNullOrEmpty()) {
                    Logger.log(
                        LabelledFragment,
                        Base64Decryptor.decrypt(byteArrayOf(), 252),
                        Base64Decryptor.decrypt(byteArrayOf(), 58)
                    )
                } else {
                    ttConfig = vm.newsFactory.getTTConfig(str)
                    vm.resultText = ttConfig
                }
                // Runs on both branches.
                SdkBootstrap.instance
                    .init(AppContextHolder.instance.context, ttConfig)
            }
        }
    }

    override fun initListeners() {
        SdkBootstrap.instance.initState.observe(
            viewLifecycleOwner,
            TabsObserver(this)
        )
    }

    override fun initObservers() {
    }

    /**
     * ViewModelProvider returns the same instance for this fragment on each access, so newsFactory
     * and resultText persist between calls.
     */
    override val viewModel: NewsParamsProvider
        get() = ViewModelProvider(this).get(NewsParamsProvider::class.java)
}
