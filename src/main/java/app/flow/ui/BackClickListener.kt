package app.flow.ui

import android.view.View

/**
 * 点击监听器，点击后调用 finishIfEmpty
 */
class BackClickListener(
    val owner: SceneAnimFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SceneAnimFragment.finishIfEmpty(owner)
    }
}
