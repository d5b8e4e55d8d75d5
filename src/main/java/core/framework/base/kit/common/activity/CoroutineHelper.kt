package core.framework.base.kit.common.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Base activity of the framework kit: once created, the page sets itself up in onInit.
abstract class CoroutineHelper : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInit()
    }

    abstract fun onInit()
}
