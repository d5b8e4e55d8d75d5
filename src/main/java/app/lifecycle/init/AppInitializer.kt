package app.lifecycle.init

import android.app.Application
import app.dispatch.IntentHandler
import app.launch2.IntPair
import app.launch2.LaunchConfig
import app.launch3.IntentRouter
import java.util.concurrent.Callable
import jp.gf.main.MainActivity

/** The app's delegate: its launch config, and the intent router that opens the main screen as the handler of start intents. */
class AppInitializer(application: Application) : BaseAppInitializer(application) {

    override val handler: IntentHandler = IntentRouter()

    override fun createConfig(): LaunchConfig =
        LaunchConfig(size = IntPair(0, 0), classFactory = Callable<Class<*>> { MainActivity::class.java })
}
