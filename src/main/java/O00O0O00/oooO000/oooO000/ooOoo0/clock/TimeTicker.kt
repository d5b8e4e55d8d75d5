/*
 * Keeps one shared Calendar and three formatted LiveData texts in step with the system clock.
 * Construction first fills every value through refresh2 and then calls refresh, which registers
 * tickReceiver. Each matching broadcast runs refresh2 again, resetting the calendar to the current
 * time and formatting it with the patterns in formats. The registered flag pairs refresh with
 * unregister, so the receiver is registered at most once at a time.
 */
package O00O0O00.oooO000.oooO000.ooOoo0.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import app.foundation.kit.base.component.state.startup.AppStateInitCoroutine
import app.log.EventLog
import app.deeplink.ScenesHost
import app.security.crypto.StringDecoder as ByteStringDecoder
import androidx.lifecycle.MutableLiveData as oo0o0O0O
import app.security.crypto.StringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/** 系统时钟监听,并提供一些格式化好的时间内容 */
class TimeTicker : AppStateInitCoroutine(), ScenesHost {

    val log = EventLog.getLogger(StringDecoder.decode(byteArrayOf(), 136))
    val formats = DateFormats()
    val timeText = oo0o0O0O<CharSequence>()
    val dateText = oo0o0O0O<CharSequence>()
    val dayText = oo0o0O0O<CharSequence>()
    val calendarData = oo0o0O0O<Calendar>()

    /**
     * Created on the first getCalendar call, which is refresh2 during init. postValue queues this
     * instance for calendarData.
     */
    val lazyCalendar = lazy {
        Calendar.getInstance()
            .also { calendarData.postValue(it) }
    }
    fun getCalendar(): Calendar {
        return lazyCalendar.value
    }

    /**
     * True while tickReceiver is registered. compareAndSet makes repeated refresh or unregister
     * calls no-ops.
     */
    val registered = AtomicBoolean()
    override fun unregister() {
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(tickReceiver)
            log.error(ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 112))
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. The same Calendar instance is mutated and
     * re-set each time.
     */
    fun refresh2() {
        getCalendar().timeInMillis = System.currentTimeMillis()
        calendarData.setValue(getCalendar())
        timeText.setValue(DateFormat.format(formats.timeFormat, getCalendar()))
        dateText.setValue(DateFormat.format(formats.dateFormat, getCalendar()))
        dayText.setValue(DateFormat.format(formats.dayFormat, getCalendar()))
    }

    override fun refresh() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction(ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 122))
            filter.addAction(ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 16))
            context.registerReceiver(tickReceiver, filter)
            log.error(ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 169))
        }
    } 

    /**
     * Only broadcasts whose action equals one of the two decoded strings trigger refresh2. Any
     * other action is ignored.
     */
    val tickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 180) == intent.action || StringDecoder.decode(byteArrayOf(), 255) == intent.action) {
                refresh2()
            }
        }
    }

    /**
     * refresh2 runs before registration, so the texts hold values before the first broadcast
     * arrives.
     */
    init {
        refresh2()
        refresh()
    }

    /**
     * The patterns are mutable, and a change only shows at the next refresh2 call.
     */
    class DateFormats {
        var timeFormat = ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 23)
        var dateFormat = StringDecoder.decode(byteArrayOf(), 222)
        var dayFormat = ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 189)
    }
}
