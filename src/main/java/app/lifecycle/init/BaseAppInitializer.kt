/*
 * Supplies the shared startup sequence for an application delegate and leaves subclasses to
 * provide the LaunchConfig. initConfig publishes that config and its title to the LauncherRegistry
 * singleton. setupProcess copies the config's enabled flag into Debugger, builds a log writer per
 * process, installs it into EventLog and routes ErrorReporter failures into the same log. onCreate
 * and attachBaseContext only run a decoder call before delegating to ApplicationDelegate.
 */
package app.lifecycle.init

import android.app.Application
import android.content.Context
import app.config.Debugger as BrowserWebViewClient
import app.dispatch.HandlerProvider
import app.launch2.LaunchConfig
import app.launch2.LauncherRegistry
import app.security.crypto.Base64Decryptor
import java.util.concurrent.Callable
import core.framework.startup.ApplicationDelegate
import core.app.framework.runtime.support.process.ProcessUtils as BaseDialog
import core.framework.log.BaseFileWriter
import app.log.EventLog
import errors.report.ErrorListener
import errors.report.ErrorReporter
import app.security.crypto.StringDecoder as StringCipher

abstract class BaseAppInitializer(application: Application) : ApplicationDelegate(application), HandlerProvider {
    private var initialized = false

    init {
        Base64Decryptor.decryptBase64(byteArrayOf(), 27)
    }

    private var label = ""

    /**
     * initConfig and setupProcess each call this once, so it runs at least twice.
     */
    abstract fun createConfig(): LaunchConfig
    fun setLabel(label: String) { this.label = label }

    override fun initConfig() {
        val config = createConfig()
        val registry = LauncherRegistry.getInstance()
        registry.config = config
        // The title is evaluated here, so the registry keeps the value it had when initConfig ran.
        registry.label = config.title.call()
    }
    override fun onCreate() {
        StringCipher.decode(byteArrayOf(), 37)
        super.onCreate()
    }
    override fun attachBaseContext(context: Context?) {
        StringCipher.decode(byteArrayOf(), 25)
        super.attachBaseContext(context)
    }

    override fun setupProcess() {
        initialized = createConfig().enabled
        BrowserWebViewClient.contextProvider = object : Callable<Context> {
            override fun call(): Context { return application }
        }
        // This is set before the writer below reads isDebugEnabled, so the enabled flag can switch
        // debugging on.
        BrowserWebViewClient.debugForced = initialized
        val proc = BaseDialog.currentProcessName()
        var procName = ""
        if (proc.isNotEmpty()) {
            // For example, "pkg:remote" has its colon at index 3, which gives "remote". A name
            // with no colon, or one that starts with a colon, leaves procName empty.
            val colonPos = proc.indexOf(':')
            if (colonPos > 0) procName = proc.substring(colonPos + 1)
        }
        val extra = Base64Decryptor.decryptBase64(byteArrayOf(), 211)
        // Processes with a suffix get their own tag, while the unsuffixed process uses the bare
        // tag.
        val tag = if (procName.isEmpty()) extra else extra + StringCipher.decode(byteArrayOf(), 33) + procName
        val writer = BaseFileWriter(application, tag, BrowserWebViewClient.isDebugEnabled())
        writer.run()
        // The writer is installed before the first logMessage call below.
        EventLog.writer = writer
        EventLog.defaultTag = extra
        EventLog.logMessage(StringCipher.decode(byteArrayOf(), 181))
        ErrorReporter.listener = object : ErrorListener {
            override fun onError(msg: String?, th: Exception?) {
                // A null message is replaced by a decoded fallback text.
                EventLog.logError(msg ?: StringCipher.decode(byteArrayOf(), 65))
                EventLog.logException(th, Base64Decryptor.decryptBase64(byteArrayOf(), 69))
            }
        }
    }

    companion object {
        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 42)
        }
    }
}
