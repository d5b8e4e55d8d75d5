package app.flow.ui

import android.view.View

/**
 * 点击监听器，点击后调用 closeScreen
 */
class ActionClickListener(
    val owner: SceneAnimFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.closeScreen()
    }
}
