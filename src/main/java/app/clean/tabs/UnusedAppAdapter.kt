/*
 * Backs a RecyclerView list of apps with one checkbox per row, keeping selection in a ViewModel
 * obtained from the hosting AppManagerActivity, so the state outlives individual row bindings.
 * Rows are bound by position from the apps set. A checkbox change or row tap writes
 * cleanModel.selectedMap under the app's title, then updateTotalSize re-sums the selected sizes
 * into downloadedBytes and rebuilds message, and finally the optional listener gets the position.
 * updateApps swaps in new data after dropping zero-size entries, and openAppDetails starts one
 * intent per selected app.
 */
package app.clean.tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.clean.LayoutRes
import app.clean.ResIds
import app.home.log.AppLog
import app.download.model.AppInfoLoader
import app.download.model.FileInfo
import app.download.dao.DownloadState as CleanModel
import app.context.AppContext
import app.manager.AppManagerActivity
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.StringDecoder
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity must be an AppManagerActivity, because init casts it to build the
 * ViewModelProvider; any other Activity throws ClassCastException there.
 */
open class UnusedAppAdapter(
    var apps: Set<FileInfo>,
    val activity: Activity,
    var showAbsoluteDate: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sum of fileSize over every app in the current set, whether selected or not; recomputed in
     * init and updateApps only.
     */
    var totalSize = BigDecimal(0)
    /**
     * selectedMap is keyed by FileInfo.title, so two entries with the same title share one
     * selection flag; a missing key reads as unselected.
     */
    var cleanModel: CleanModel
    /**
     * Stays null unless setOnSelectChangeListener is called; every callback site checks for null
     * first.
     */
    var selectListener: OnSelectChangeListener? = null

    interface OnSelectChangeListener {
        fun onItemCheckedChange(position: Int)
    }

    init {
        val provider = ViewModelProvider(activity as AppManagerActivity)
        cleanModel = provider.get(CleanModel::class.java)
        // Writes false for each app's title into the shared map, so building a new adapter clears
        // earlier selections for these titles while keys of other titles stay as they were.
        for (fileInfo in apps) {
            // every app starts unselected
            cleanModel.selectedMap[fileInfo.title] = false
            totalSize = totalSize!!.add(BigDecimal(fileInfo.fileSize))
        }
        activity.packageManager
    }


    /**
     * Resets downloadedBytes to zero, then adds the fileSize of each app whose flag is true; with
     * two selected apps of 1,000 and 2,500 bytes the total is 3,500. The message combines decoded
     * text with that total in short file-size form.
     */
    open fun updateTotalSize() {
        cleanModel.downloadedBytes.value = BigDecimal(0)
        apps.forEach {
            if (cleanModel.selectedMap[it.title] == true) {
                cleanModel.downloadedBytes.value =
                    cleanModel.downloadedBytes.value?.add(BigDecimal(it.fileSize))
            }
        }
        cleanModel.message.value =
            this@UnusedAppAdapter.cleanModel.downloadedBytes.value?.let {
                KeyedByteDecoder.appendDecoded(
                    byteArrayOf(), 169,
                    StringBuilder()
                        .append(StringCipher.decrypt(byteArrayOf(), 213))
                        .append(Formatter.formatShortFileSize(AppContext.context, it.toLong()))
                )
            }
    }

    fun setOnSelectChangeListener(listener: OnSelectChangeListener) {
        selectListener = listener
    }

    override fun getItemCount(): Int {
        return if (apps.isEmpty()) 0 else apps.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.cleanup_item_app_manager, parent, false)
        return AppViewHolder(
            view
        )
    }

    /**
     * Fills a row from the app at this position: icon, name text from filePath, a date or
     * idle-time text, the on-disk size and the checkbox state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appViewHolder = holder as AppViewHolder
        val appInfo: FileInfo = apps.elementAt(position)
        appViewHolder.icon.setImageDrawable(appInfo.icon)
        appViewHolder.appName.setText(appInfo.filePath)
        val lastUsedTime: Long? =
            AppInfoLoader.getLastUsedTime(activity, appInfo.title)
        if (showAbsoluteDate) {
            val fileInfo = apps.elementAt(position)
            val dateText: String
            // A createdAt of 0 is treated as unknown and shows an empty date.
            if (fileInfo.createdAt == 0L) {
                dateText = ""
            } else {
                // When the formatted date starts with a decoded prefix, a fixed decoded text is
                // shown in its place instead of the date.
                val format = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 36), Locale.CHINA)
                val formatted = format.format(Date(fileInfo.createdAt))
                dateText = if (formatted.startsWith(StringCipher.decrypt(byteArrayOf(), 35))) {
                    StringDecoder.decode(byteArrayOf(), 213)
                } else {
                    format.format(Date(fileInfo.createdAt))
                }
            }
            appViewHolder.noUseTime.setText(dateText)
        } else {
            val noUseText: String
            // Three special cases come before any arithmetic: no recorded use (null), a zero
            // timestamp, and a last use later than now (negative elapsed); each shows its own
            // fixed text.
            if (lastUsedTime == null) {
                noUseText = StringDecoder.decode(byteArrayOf(), 35)
            } else {
                val lastTime: Long = lastUsedTime
                val elapsed = System.currentTimeMillis() - lastTime
                if (lastTime == 0L) {
                    noUseText = StringCipher.decrypt(byteArrayOf(), 163)
                } else if (elapsed < 0L) {
                    noUseText = StringDecoder.decode(byteArrayOf(), 116)
                } else {
                    // All divisions are on Long and truncate. For 45 days idle, elapsed is
                    // 3,888,000,000 ms, giving days 45, hours 1,080 and months 1.
                    val weeks = elapsed / 604800000
                    val days = elapsed / 86400000
                    // a month is counted as 30 days
                    val months = days / 30
                    val hours = elapsed / 3600000
                    val minutes = elapsed / 60000
                    val monthCount = months.toInt()
                    // Under one month: less than 24 hours shows a fixed text, otherwise the day
                    // count is combined with decoded text, for example 10 days idle gives 10.
                    noUseText = if (monthCount == 0) {
                        if (hours.toInt() < 24) {
                            StringDecoder.decode(byteArrayOf(), 236)
                        } else {
                            KeyedByteDecoder.appendDecodedText(
                                byteArrayOf(), 249,
                                StringBuilder().append(days.toInt())
                            )
                        }
                    } else if (1 > monthCount || 11 < monthCount) {
                        if (monthCount == 12) {
                            val dayCount = days.toInt()
                            if (dayCount < 365) {
                                KeyedByteDecoder.appendDecodedText(
                                    byteArrayOf(), 112,
                                    StringBuilder().append("").append(monthCount)
                                )
                            } else if (dayCount == 365) {
                                StringDecoder.decode(byteArrayOf(), 192)
                            } else {
                                StringCipher.decrypt(byteArrayOf(), 172)
                            }
                        } else {
                            StringDecoder.decode(byteArrayOf(), 54)
                        }
                    } else {
                        // Between 1 and 11 months the month count is combined with decoded text;
                        // the 45-day example shows 1.
                        KeyedByteDecoder.appendDecoded(
                            byteArrayOf(), 162,
                            StringBuilder().append("").append(monthCount)
                        )
                    }
                }
            }
            appViewHolder.noUseTime.setText(noUseText)
        }
        // The size shown is the current length of the file at localPath, not fileSize; an empty
        // path leaves the size blank, and a missing file reports 0 through File.length.
        var sizeText = ""
        val sizeInfo = apps.elementAt(position)
        if (!TextUtils.isEmpty(sizeInfo.localPath)) {
            sizeText = Formatter.formatShortFileSize(AppContext.context, File(sizeInfo.localPath).length())
        }
        appViewHolder.appSize.setText(sizeText)
        // The log is written only on API 24 and up, where android.icu.text.SimpleDateFormat
        // exists. It records path, title, the raw last-used milliseconds and the formatted time,
        // or the text null when there is none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val tag = StringCipher.decrypt(byteArrayOf(), 0)
            val builder = StringBuilder()
                .append(StringCipher.decrypt(byteArrayOf(), 139)).append(apps.elementAt(position).filePath)
                .append(StringDecoder.decode(byteArrayOf(), 170))
                .append(StringCipher.decrypt(byteArrayOf(), 44))
                .append(apps.elementAt(position).title)
                .append(StringCipher.decrypt(byteArrayOf(), 99))
                .append(StringDecoder.decode(byteArrayOf(), 212)).append(lastUsedTime)
                .append(StringDecoder.decode(byteArrayOf(), 220))
                .append(StringCipher.decrypt(byteArrayOf(), 188))
            val lastUsedText: String? = if (lastUsedTime != null) {
                android.icu.text.SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 149))
                    .format(lastUsedTime)
            } else {
                null
            }
            AppLog.log(tag, builder.append(lastUsedText).toString())
        }
        // The old listener is cleared before setChecked so that restoring a recycled row's state
        // does not write into selectedMap or fire the callbacks.
        appViewHolder.checkBox.setOnCheckedChangeListener(null)
        appViewHolder.checkBox.setChecked(cleanModel.selectedMap[apps.elementAt(position).title] == true)
        // A user toggle stores the new state, recomputes the selected total and then informs the
        // listener, in that order, so the listener already sees the updated downloadedBytes.
        appViewHolder.checkBox.setOnCheckedChangeListener { checkBox, isChecked ->
            cleanModel.selectedMap[apps.elementAt(position).title] = isChecked
            updateTotalSize()
            if (selectListener != null) {
                selectListener!!.onItemCheckedChange(position)
            }
        }
        // Tapping the row flips the stored flag; the checkbox view is not touched here, so it
        // shows the new state on the next bind of this row.
        appViewHolder.itemView.setOnClickListener { v ->
            cleanModel.selectedMap[apps.elementAt(position).title] =
                !(cleanModel.selectedMap[apps.elementAt(position).title] == true)
            updateTotalSize()
            if (selectListener != null) {
                selectListener!!.onItemCheckedChange(position)
            }
        }
    }


    /**
     * 更新数据源
     *
     * @param apps 需要更新的数据源
     */
    fun updateApps(apps: MutableSet<FileInfo>) {
        // Zero-size entries are removed from the caller's own set through its iterator, so the
        // caller's collection changes as well; selectedMap is left as it is, unlike in init.
        val it = apps.iterator()
        while (it.hasNext()) {
            if (it.next().fileSize == 0L) {
                it.remove()
            }
        }
        totalSize = BigDecimal(0)
        for (fileInfo in apps) {
            totalSize = totalSize!!.add(BigDecimal(fileInfo.fileSize))
        }
        this.apps = apps
        notifyDataSetChanged()
    }


    /**
     * For each selected app, starts an intent whose data is a decoded prefix followed by the
     * title. Selections are not cleared afterwards; running is set only when at least one intent
     * was started, otherwise a toast is shown.
     */
    open fun openAppDetails() {
        var count = 0
        for (fileInfo in apps) {
            if (cleanModel.selectedMap[fileInfo.title] == true) {
                val packageName: String = fileInfo.title
                val intent = Intent()
                intent.action = StringCipher.decrypt(byteArrayOf(), 138)
                intent.data = Uri.parse(
                    StringDecoder.decode(byteArrayOf(), 91) + packageName
                )
                ContextCompat.startActivity(activity, intent, null)
                count++
            }
        }
        notifyDataSetChanged()
        if (count > 0) {
            cleanModel.running.value=true
        }
        if (count == 0) {
            Toast.makeText(
                activity, StringDecoder.decode(byteArrayOf(), 152),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding reuses them without
     * repeated findViewById calls.
     */
    class AppViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val root: View
        val icon: ImageView
        val appName: TextView
        val noUseTime: TextView
        val appSize: TextView
        val checkBox: CheckBox

        init {
            this.root=root
            icon = root.findViewById(ResIds.iv_appIcon)
            appName = root.findViewById(ResIds.tv_appName)
            noUseTime = root.findViewById(ResIds.tv_appNoUseTime)
            appSize = root.findViewById(ResIds.tv_appSize)
            checkBox = root.findViewById(ResIds.app_select)
        }
    }
}
