/*
 * Stores the Application once assigned and returns it as Context or Application; reading it before
 * assignment throws.
 */
package app.storage.files

import android.app.Application
import android.content.Context

object AppContextHolder {
    lateinit var application: Application

    fun getContext(): Context {
        return application
    }

    fun requireApplication(): Application {
        return application
    }
}
