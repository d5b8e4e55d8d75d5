/*
 * Starts TallaRaActivity from whatever context it is given and reports whether the start call
 * returned without throwing.
 */
package app.tellanix

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.TellaNix
import app.tallara.TallaRaActivity

/**
 * 入口路由实现。
 *
 * - [init]：空实现。
 * - [isPlayable]：用 startActivity 直接拉起 TallaRaActivity，返回值表是否成功启动。
 */
@Route(path = "/h5/play")
class TellaNixLauncher : TellaNix {

    override fun init(context: Context) {
    }

    override fun isPlayable(context: Context): Boolean {
        val intent = Intent(context, TallaRaActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and
        // startActivity throws without it.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
