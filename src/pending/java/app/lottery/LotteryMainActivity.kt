/*
 * Lottery main screen, opened through an ARouter path. It tints the status bar, asks ARouter for a
 * fragment at a decoded path, and adds that fragment over the window content with a fade
 * transition.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.lib.core.common.activity.CoroutineHelper
import com.module.lottery.R
import app.security.crypto.StringDecoder as TextDecoder

@Route(path = "/lottery/main")
class LotteryMainActivity : CoroutineHelper() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_lottery_main)
        // navigation() returns Any?, so the Fragment cast throws if the route yields nothing or a
        // non-fragment. commit is called on the transaction returned by apply.
        ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 140)).navigation().let { fragment ->
            (fragment as Fragment).let { f ->
                supportFragmentManager.beginTransaction().apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // android.R.id.content places the fragment over the whole activity content,
                    // and the fragment class's simple name is used as its tag.
                    add(android.R.id.content, f, f::class.java.simpleName)
                }
            }
        }.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() = Unit
}
