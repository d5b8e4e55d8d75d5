package app.scenes.trigger

import app.ui.host.launch.FragmentLauncher
import java.util.concurrent.ConcurrentHashMap

/** The scene triggers by their type; each FragmentLauncher puts itself here when it is made. */
object TriggerRegistry {
    val triggers: MutableMap<String, FragmentLauncher> = ConcurrentHashMap()
}
