package app.flow.ui

import android.view.View
import app.common.ext.dpToPx

/**
 * 布局完成监听器
 */
class ReadyLayoutListener(
    val owner: SceneAnimFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 移除监听器，只执行一次
        view.removeOnLayoutChangeListener(this)

        // 检查fragment是否可见
        if (owner.isVisible) {
            val logic = owner.fingerHelper.value
            val binding = owner.binding
            owner.animationView = logic.addAnimationView(
                binding.constraintLayout, binding.lottieView,
                dpToPx(owner.requireActivity(), -10),
                dpToPx(owner.requireActivity(), 150), 130f
            )
        }
    }
}
