/*
 * Connects a fragment controller to the home-screen widget and the news screen. isResumed reports
 * whether any widgets exist, and getStateAsync hands its callback to the news cache manager.
 * isVisible asks the launcher to pin the widget provider and returns the result of that request.
 * findFragment builds a news container fragment that carries a position and a label in its
 * arguments.
 */
package appwidget.pin

import app.media.download.ResultCallback
import app.ui.fragment.FragmentController
import app.ui.fragment.LabelledFragment
import app.storage.files.AppContextHolder
import app.telrinex.provider.AppWidgetHelper
import app.news.ui.NewsContainerFragment
import app.news.cache.NewsCacheManager
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider

class PinWidgetHandler : FragmentController {

    override fun isResumed(): Boolean {
        return AppWidgetHelper.hasWidgets(AppContextHolder.getContext())
    }

    override fun getStateAsync(callback: ResultCallback<Boolean?>) {
        NewsCacheManager.getInstance().requestState(callback)
    }

    override fun isVisible(): Boolean {
        val appWidgetHelper = AppWidgetHelper
        val appContextHolder = AppContextHolder
        val context = appContextHolder.getContext()
        var isPinned = false
        // requestPinAppWidget exists only from Android O (API 26), so on older devices no request
        // is made and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = appWidgetHelper.getAppWidgetManager(context)
            val componentName = ComponentName(context, TelriNexProvider::class.java)
            val isSupported = appWidgetManager.isRequestPinAppWidgetSupported()
            // When the launcher cannot pin widgets the intent stays null, which makes
            // successCallback null and sends control to the first logging branch with isPinned
            // still false.
            val intent = if (isSupported) {
                Intent()
            } else {
                null
            }

            val successCallback = intent?.let {
                // FLAG_CANCEL_CURRENT drops any earlier broadcast PendingIntent with request code
                // 0 before creating this one, and FLAG_IMMUTABLE stops its receiver from changing
                // the intent.
                PendingIntent.getBroadcast(
                    context,
                    0,
                    it,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            if (successCallback == null) {
                LabelledFragment.logger.log(
                    Base64Decryptor.decrypt(byteArrayOf(), 148),
                    StringDecoder.decode(byteArrayOf(), 2)
                )
            } else {
                // A true result means the pin request reached the launcher, not that the user has
                // placed the widget yet.
                isPinned =
                    appWidgetManager.requestPinAppWidget(componentName, null, successCallback)
                LabelledFragment.logger.log(
                    StringDecoder.decode(byteArrayOf(), 83),
                    Base64Decryptor.decrypt(byteArrayOf(), 123) + isPinned
                )
            }
        }
        return isPinned
    }

    /**
     * Every call builds a new fragment rather than looking one up, and the position and label
     * travel only in its argument bundle.
     */
    override fun findFragment(position: Int, label: String): Fragment {
        val bundle = Bundle()
        bundle.putInt(Base64Decryptor.decrypt(byteArrayOf(), 121), position)
        bundle.putString(StringDecoder.decode(byteArrayOf(), 158), label)
        val fragment: Fragment = NewsContainerFragment()
        fragment.arguments = bundle
        return fragment
    }
}
