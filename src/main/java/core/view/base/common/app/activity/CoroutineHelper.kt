package core.view.base.common.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the container pages: on create it sets up the window, then its views, then handles the
 * intent; a new intent is handled the same way.
 */
abstract class CoroutineHelper : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
        initView(savedInstanceState)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    abstract fun handleIntent()
}
