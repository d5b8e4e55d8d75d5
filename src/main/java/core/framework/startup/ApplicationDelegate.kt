package core.framework.startup

import android.app.Application
import android.content.Context

/**
 * Base of an application delegate: the application hands on its attachBaseContext and onCreate,
 * and the delegate sets up its configuration when the context is attached and its process on create.
 */
abstract class ApplicationDelegate(val application: Application) {

    abstract fun initConfig()

    abstract fun setupProcess()

    open fun attachBaseContext(context: Context?) {
        initConfig()
    }

    open fun onCreate() {
        setupProcess()
    }
}
