package cn.mandroidtwo.igctsfun

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (not a test): runs the app in Robolectric from the Application class and the
 * launcher activity that the manifest names, or from the activity class given as -Dstart=..., then
 * writes what the screen shows: the view tree as text and a PNG, into target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val target = System.getProperty("start").orEmpty()
        val intent = if (target.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
        } else {
            Intent().setClassName(app, target)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        var activity: Activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds()))
        // follow the activities that the app itself started
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val cls = next.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(cls) as Class<out Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds()))
        }
        show(activity)
    }

    private fun seconds() = (System.getProperty("seconds") ?: "5").toLong()

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        val tree = StringBuilder("${activity.javaClass.name}\n")
        dump(root, 0, tree)
        File(out, "screen.txt").writeText(tree.toString())
        print(tree)
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: ${File(out, "screen.png").absolutePath}")
        }
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(view.javaClass.name)
        if (view.id != View.NO_ID) {
            out.append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        }
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append(
            when (view.visibility) {
                View.VISIBLE -> ""
                View.INVISIBLE -> " (invisible)"
                else -> " (gone)"
            }
        ).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
