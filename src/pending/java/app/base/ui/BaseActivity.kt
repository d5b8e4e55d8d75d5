package app.base.ui

import android.os.Bundle
import com.qq.e.base.IBase
import o00oo00O.oooO000.o00oo00O.o0ooO0O_2

/**
 * 功能：常用的Activity基类
 *
 */
abstract class BaseActivity : o0ooO0O_2(), IBase {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
