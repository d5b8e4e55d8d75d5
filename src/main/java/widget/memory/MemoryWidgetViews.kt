/*
 * Builds the memory widget's RemoteViews from a usage percent: the text shows the number with a
 * suffix, an image shows one of twelve ring icons chosen by bucket, and a tap on the root
 * broadcasts to ActionReceiver. Any exception yields null instead of views.
 */
package widget.memory

import com.dalvivia.desktop.LayoutIds
import com.dalvivia.desktop.IconRes
import com.dalvivia.desktop.ToolsViewModelFactory
import app.receiver.ActionReceiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

object MemoryWidgetViews {
    fun buildViews(context: Context, percent: Long):RemoteViews?{
    try {
        // 创建点击事件

        val views = RemoteViews(context.packageName, LayoutIds.scenes_widget_speed)
        val per =percent

        views.setTextViewText(ToolsViewModelFactory.percent, per.toString() + o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 80))


        // Exactly 0 maps to cir_1, 1..9 to cir_2, then each further ten moves up one icon until
        // 90..99 gives cir_11, and only exactly 100 gives cir_12. For example, 45 falls in 40..49
        // and shows cir_6. Values outside 0..100 fall back to cir_1.
        val map = when (per) {
            in 0..0 -> {
                IconRes.scenes_cir_1
            }
            in 1..9 -> {
                IconRes.scenes_cir_2
            }
            in 10..19 -> {
                IconRes.scenes_cir_3
            }
            in 20..29 -> {
                IconRes.scenes_cir_4
            }
            in 30..39 -> {
                IconRes.scenes_cir_5
            }
            in 40..49 -> {
                IconRes.scenes_cir_6
            }
            in 50..59 -> {
                IconRes.scenes_cir_7
            }
            in 60..69 -> {
                IconRes.scenes_cir_8
            }
            in 70..79 -> {
                IconRes.scenes_cir_9
            }
            in 80..89 -> {
                IconRes.scenes_cir_10
            }
            in 90..99 -> {
                IconRes.scenes_cir_11
            }
            in 100..100 -> {
                IconRes.scenes_cir_12
            }
            else -> {
                IconRes.scenes_cir_1
            }
        }

        views.setImageViewResource(ToolsViewModelFactory.percent_icon,map)

        // the click intent is created once and reused
        if (clickIntent == null) {
            clickIntent = Intent(ActionReceiver.ACTION).setClass(
                context, ActionReceiver::class.java
            )
        }

        // Request code 0 with the same intent and FLAG_UPDATE_CURRENT makes every build resolve to
        // one shared PendingIntent rather than a new one.
        views.setOnClickPendingIntent(
            ToolsViewModelFactory.rootView,
            PendingIntent.getBroadcast(
                context,
                0,
                clickIntent!!, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        return views
    }catch (e: Exception){
        e.printStackTrace()
        return null
    }

    }

    /**
     * Null until a build first reaches the click setup, then kept across all later builds.
     */
    var clickIntent: Intent? = null

    init {
        o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 26)
    }
}
