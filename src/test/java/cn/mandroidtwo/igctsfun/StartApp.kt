package cn.mandroidtwo.igctsfun

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentActivity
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
 * launcher activity that the manifest names, or from the activity class given as -Dstart=..., or
 * from the route given as -Droute=/path (an activity, or a fragment shown in a plain host), then
 * writes what the screen shows: the view tree as text and a PNG, into target/start/. Like a user, it
 * taps the buttons named by -Dtap=id,id (the welcome dialog's continueButton unless given) in the
 * dialogs that the app shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val target = System.getProperty("start").orEmpty()
        val route = System.getProperty("route").orEmpty()
        if (route.isNotEmpty()) {
            val opened = ARouter.getInstance().build(route).navigation(app)
            if (opened is Fragment) {
                val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, opened).commitNow()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds()))
                show(host)
                return
            }
        }
        val intent = if (route.isNotEmpty()) {
            shadowOf(app).nextStartedActivity ?: error("no screen has the route $route")
        } else if (target.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
        } else {
            Intent().setClassName(app, target)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        var activity: Activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds()))
        tapDialogs(activity)
        // follow the activities that the app itself started
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val cls = next.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(cls) as Class<out Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds()))
            tapDialogs(activity)
        }
        show(activity)
    }

    // taps the named buttons in the dialogs that are showing, as long as one of them is found
    private fun tapDialogs(activity: Activity) {
        val names = (System.getProperty("tap") ?: "continueButton").split(',').filter { it.isNotBlank() }
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        while (true) {
            val button = manager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
                .flatMap { root -> names.mapNotNull { root.findViewById<View>(activity.resources.getIdentifier(it, "id", activity.packageName)) } }
                .firstOrNull() ?: return
            println("tap: ${activity.resources.getResourceEntryName(button.id)}")
            button.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds()))
        }
    }

    private fun seconds() = (System.getProperty("seconds") ?: "15").toLong()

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
