/*
 * Shows a scenes landing screen made of a styled fragment and a landing fragment, both in one
 * style chosen when the fragment is constructed. The init block picks landingStyle at random from
 * the styles whose switches are on. initView hands that single value to both show calls. The
 * toolbar navigation button and the system back button share one exit path: trackExit reports an
 * event, ARouter navigates to a route, and the host activity finishes.
 */
package scenes.landing.news

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.config.EventDispatcher
import app.config.AppBootstrap
import app.ui.binding2.BaseBindingFragment
import com.modules.scenes.R
import com.modules.scenes.databinding.ScenesFragmentLandingNewsBinding
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder
import com.ui.kit.style.theme.util.ThemeResolver
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class NewsLandingFragment : BaseBindingFragment<ScenesFragmentLandingNewsBinding, ScenesViewModel>() {

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_news

    /**
     * The callback is created enabled, so back presses reach handleOnBackPressed instead of the
     * default handling.
     */
    override fun initView() {
        activity?.let { activity ->
            activity.onBackPressedDispatcher?.let {
                it.addCallback(BackPressCallback())
            }
        }

        // Background resource is resolved from the current context
        binding.content.main.setBackgroundResource(ThemeResolver.getBackgroundDrawable(requireContext()))

        binding.content.toolbar.run {
            title = viewModel.sceneResources.title
            // Follows the same exit order as BackPressCallback, so the event is reported before
            // the activity finishes.
            setNavigationOnClickListener {
                trackExit(this@NewsLandingFragment)
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 109)).navigation()
                requireActivity().finish()
            }
        }
        // Both show calls receive the same landingStyle, chosen once in init, so the style
        // container and the landing container always agree.
        viewModel.scene.showStyledFragment(
            requireActivity(),
            binding.styleContainer,
            landingStyle
        )
        viewModel.scene.showLandingFragment(
            requireActivity(),
            binding.landingContainer,
            landingStyle
        )
    }

    fun observeData() {
    }

    override fun initData() {
    }

    /**
     * The model is scoped to requireActivity(), so fragments of the same activity share one
     * ScenesViewModel and its scene.
     */
    override fun createViewModel(): ScenesViewModel {
        return ViewModelProvider(
            requireActivity(),
            SceneViewModelFactory()
        ).get(ScenesViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            trackExit(this@NewsLandingFragment)
            ARouter.getInstance().build(ooO0o0oO.oo000oo0(byteArrayOf(), 76)).navigation()
            requireActivity().finish()
        }
    }


    @JvmField
    val landingStyle: ScenesLandingStyle

    /**
     * This block runs at construction, before initView, so landingStyle is fixed for the life of
     * this instance. For example, with speed and clean enabled and AppBootstrap enabled, styles is
     * [SPEED, CLEAN] and each has an even chance.
     */
    init {
        val styles = mutableListOf<ScenesLandingStyle>()
        val scenesManager = ScenesManager
        if (scenesManager.getInstance().isSpeedEnabled()) {
            styles.add(ScenesLandingStyle.SPEED)
        }
        if (scenesManager.getInstance().isCleanEnabled()) {
            styles.add(ScenesLandingStyle.CLEAN)
        }
        if(!AppBootstrap.isEnabled()) {
            styles.add(ScenesLandingStyle.NEWS)
        }
        landingStyle = styles.random()
    }


    companion object {
        init {
            // Runs once when the class loads; the result is not used.
            ooO0o0oO.oo000oo0(byteArrayOf(), 238)
        }

        /**
         * sceneNames is built by appending each recent id's name followed by '+', so two ids give
         * "nameA+nameB+". Only style codes 202 and 201 add an extra entry. Any other code sends
         * just the order and the fixed pair.
         */
        fun trackExit(fragment: NewsLandingFragment) {
            val scene = fragment.viewModel.scene
            val sceneInfo = scene.sceneInfo
            val map = hashMapOf<String, String>()
            var sceneNames = ""
            scene.recentIds.forEach { id ->
                scene.getSceneName(id).let {
                    sceneNames = "$sceneNames$it+"
                }

            }
            // The extra parameter depends on the scene's style code
            when (scene.styleCode) {
                202 -> {
                    map[ooO0o0oO.oo000oo0(byteArrayOf(), 16)] = StringDecoder.decode(byteArrayOf(), 96)
                }

                201 -> {
                    map[ooO0o0oO.oo000oo0(byteArrayOf(), 174)] = sceneNames
                }

            }
            map[ooO0o0oO.oo000oo0(byteArrayOf(), 139)] = sceneInfo.order
            map[StringDecoder.decode(byteArrayOf(), 233)] = ooO0o0oO.oo000oo0(byteArrayOf(), 80)
            EventDispatcher.instance.trackWithParams(StringDecoder.decode(byteArrayOf(), 154), map)
        }
    }
}
