package app.di.component

import android.app.Application
import android.content.Context
import app.storage.files.AppContextHolder
import com.google.gson.Gson

/**
 * The framework's base application component: the Application that the start sets in
 * [AppContextHolder], its context and one shared Gson, under the names that the code asks for them.
 */
object BaseAppComponent {
    val application: Application get() = AppContextHolder.application
    val context: Context get() = application
    val appContext: Context get() = application
    val applicationContext: Context get() = application
    val gson: Gson by lazy { Gson() }

    fun application(): Application = application
    fun app(): Application = application
    fun context(): Context = application
    fun appContext(): Context = application
    fun applicationContext(): Context = application
    fun provideContext(): Context = application
    fun gson(): Gson = gson
}

/** The component for the code that imports it as a top-level value. */
val baseAppComponent get() = BaseAppComponent
