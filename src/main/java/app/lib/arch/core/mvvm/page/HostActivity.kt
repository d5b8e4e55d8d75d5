package app.lib.arch.core.mvvm.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Base page activity: on create it builds the page (onPrepare), then fills it (onSetup).
abstract class HostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
        onSetup(savedInstanceState)
    }

    open fun onPrepare() {
    }

    open fun onSetup(bundle: Bundle?) {
    }

    // Goes back from the page (the embedded web page's toolbar navigation).
    fun navigateBack() {
        onBackPressed()
    }
}
