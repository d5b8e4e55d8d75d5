/*
 * Activity base class that fixes the setup order, running the four abstract hooks once per
 * onCreate after the superclass has run.
 */
package app.base.ui

import android.os.Bundle
import com.qq.e.base.IBase
import androidx.appcompat.app.AppCompatActivity as o0ooO0O_2

/**
 * 功能：常用的Activity基类
 *
 */
abstract class BaseActivity : o0ooO0O_2(), IBase {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views come first so that data loading, listeners and start can rely on them.
        initView()
        initData(savedInstanceState)
        initListener()
        start()
    }

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener()

    abstract fun start()

}
