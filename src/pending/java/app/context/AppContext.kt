package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.di.component.AppComponentHolder

object AppContext {
    val application: Application
        get() = AppComponentHolder.baseAppComponent.application

    val context: Context
        get() = application.applicationContext

    val resources2: Resources
        get() = application.resources
}
