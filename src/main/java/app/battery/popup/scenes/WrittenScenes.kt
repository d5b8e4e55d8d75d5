package app.battery.popup.scenes

import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import kotlinx.coroutines.delay

// What the popup scenes written from the registry share: their texts stand nowhere in the code, so a scene is
// its type and priority with empty texts, and its two steps wait 700 ms each, the first after running [first].

internal fun untitledScene(type: Int, priority: Int): Task =
    Task(type, "", "", "", "", "", "", "", "").also { it.priority = priority }

internal fun twoStepConfig(first: suspend () -> Unit = {}): SceneConfig = SceneConfig(
    "", "", arrayListOf(
        SceneTask("") { first(); delay(700L); true },
        SceneTask("") { delay(700L); true }
    )
)
