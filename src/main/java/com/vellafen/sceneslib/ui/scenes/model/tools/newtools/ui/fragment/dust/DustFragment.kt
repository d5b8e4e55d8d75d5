/*
 * Runs the dust-cleaning screen, which has two tabs, three Lottie animations and a clean button,
 * with a DustHelper driving the cleaning state. The view model's tabIndex feeds TabSelectObserver,
 * which records selectedIndex and restyles both tabs. initData hands the click listeners and the
 * helper's callbacks the current binding, then advances the helper once if a cached flag is true.
 * The helper is created lazily and registered as a lifecycle observer in initView.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.util.log.Logger
import app.security.crypto.StringDecoder as TextCipher
import com.vellafen.baselib.ui.base.BaseFragment
import com.vellafen.datalib.stat.page.api.PageTracker
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.DustFragmentBinding
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.anim.LottieHelper
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.DustHelper
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm.DustViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm.DustViewModelFactory
import com.toolkit.android.lib.data.cache.GlobalCache
import com.toolkit.android.lib.ui.theme.ThemeColors

import app.security.crypto.StringDecoder
import app.dust.action.DustFinishAction

@Route(path = "/new_tools/dust")
class DustFragment : BaseFragment<DustFragmentBinding, DustViewModel>() {

    companion object {
        const val INDEX_FIRST = 0

        /**
         * 切换清理按钮及其背景的选中样式
         */
        @JvmStatic
        fun updateCleanState(fragment: DustFragment, binding: DustFragmentBinding, selected: Boolean) {
            // A selected value of true gives a white (-1) bottom background and white text, the
            // select drawable and a visible mask. A value of false gives the theme primary colour,
            // the normal drawable and a hidden mask. The tip is cleared in both cases.
            val context = fragment.requireContext()
            val themeColor = ThemeColors.getPrimaryColor(context)
            binding.bottomBgView.setBackgroundColor(if (selected) -1 else themeColor)
            binding.cleanBtn.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                if (selected) R.drawable.shape_dust_bt_select else R.drawable.shape_dust_bt_normal
            )
            binding.cleanBtn.setTextColor(if (selected) -1 else themeColor)
            binding.tipTv.text = ""
            binding.cleanBtn.text = TextCipher.decode(byteArrayOf(), 238)
            binding.maskView.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    private var status = 0

    private var isStarted = false

    /**
     * 当前选中index
     */
    private var selectedIndex = 1

    /**
     * The helper is built on the first getHelper call. requireContext throws if the fragment is
     * not attached at that point.
     */
    private val helperLazy = lazy { DustHelper(requireContext()) }

    override fun getLayoutId(): Int {
        return R.layout.dust_fragment
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every tabIndex value is passed to TabSelectObserver, which restyles the tabs.
        getViewModel().tabIndex.observe(this, TabSelectObserver(getBinding(), this, this))
    }

    override fun initView() {
        // Adding the helper to the lifecycle needs the helper to be a LifecycleObserver. This call
        // creates the lazy helper if it does not exist yet.
        lifecycle.addObserver(getHelper())
        val channel: String = StringDecoder.decode(byteArrayOf(), 214)
        PageTracker.getInstance().track(channel)
    }

    override fun initData() {
        val binding = getBinding()
        binding.titleBar.setTitle(StringDecoder.decode(byteArrayOf(), 233))
        LottieHelper.play(binding.scanAnimView, TextCipher.decode(byteArrayOf(), 210), -1)
        // The dust animation is set up with play and is then stopped straight away.
        LottieHelper.play(binding.dustAnimView, TextCipher.decode(byteArrayOf(), 109), -1)
        LottieHelper.stop(binding.dustAnimView)
        LottieHelper.play(binding.cleanAnimView, StringDecoder.decode(byteArrayOf(), 93), 0, CleanAnimEndAction(this))

        val binding2 = getBinding()
        binding2.titleBar.setClickActions(DustFinishAction(this), {})
        binding2.leftTabTv.setOnClickListener(LeftTabClickListener(this))
        binding2.rightTabTv.setOnClickListener(RightTabClickListener(this))
        binding2.cleanBtn.setOnClickListener(CleanButtonClickListener(this))
        val helper = getHelper()
        // All five helper callbacks are set before the auto-start check below. An advance made
        // there therefore finds them already assigned.
        helper.onVibrate = StartCallback(binding2, this)
        helper.onStateChanged = ProgressCallback(binding2)
        helper.onPaused = ResumeCallback(binding2)
        helper.onRepeat = FinishCallback(binding2, this)
        helper.onComplete = PauseCallback(binding2, this)

        // 缓存标记为 true 时直接开始
        val autoStart = GlobalCache.instance.get(StringDecoder.decode(byteArrayOf(), 1)) as? Boolean
        // as? turns a missing or non-Boolean entry into null. The helper advances only when the
        // entry is exactly true.
        when {
            autoStart != null && autoStart -> {
                getHelper().advanceState()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LottieHelper.release(getBinding().scanAnimView)
    }

    /**
     * The view model is scoped to this fragment's own viewModelStore. It is therefore not shared
     * with the activity.
     */
    override fun createViewModel(): DustViewModel =
        ViewModelProvider(viewModelStore, DustViewModelFactory())[DustViewModel::class.java]

    override fun lazyLoad() {}

    class TabSelectObserver<T>(
        private val binding: DustFragmentBinding,
        private val fragment: DustFragment,
        owner: DustFragment
    ) : Observer<T> {

        override fun onChanged(integer: T) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 44))
            // The cast throws if tabIndex emits a value that is not an Int. For example, 0 selects
            // the left tab with white text and sets the right tab to normal. 1 does the reverse.
            // Any other value leaves both tabs normal.
            fragment.selectedIndex = integer as Int

            binding.leftTabTv.background = ContextCompat.getDrawable(
                fragment.requireContext(), when (integer) {
                    0 -> R.drawable.shape_dust_change_select
                    else -> R.drawable.shape_dust_change_normal
                }
            )
            binding.leftTabTv.setTextColor(
                when (integer) {
                    0 -> -0x1
                    else -> Color.parseColor(StringDecoder.decode(byteArrayOf(), 112))
                }
            )
            binding.rightTabTv.background = ContextCompat.getDrawable(
                fragment.requireContext(), when (integer) {
                    1 -> R.drawable.shape_dust_change_select
                    else -> R.drawable.shape_dust_change_normal
                }
            )
            binding.rightTabTv.setTextColor(
                when (integer) {
                    1 -> -0x1
                    else -> Color.parseColor(TextCipher.decode(byteArrayOf(), 41))
                }
            )
        }
    }

    /**
     * Every caller gets the same lazily created helper instance.
     */
    fun getHelper(): DustHelper = helperLazy.value

}
