/*
 * Builds a diagnostics console screen in which each row shows one runtime fact: process, network,
 * app and SDK versions, remote-config state, counters kept in local storage, SafeController state,
 * the session, the plugin and whether this is the user's first day. buildItems creates the rows in
 * a fixed order. Each row takes its label from its constructor and its text from its suspend
 * loadValue, which reads singletons such as PrimaryManager, RemoteConfigStore, LocalStore,
 * SessionManager and PluginHost at the moment it is called. onActivityCreated binds the view
 * model, loads it, and then mirrors its console-log switch into ConsoleSettings, LogSettings and
 * the logger. StateItem and FlagItem open a detail dialog when clicked.
 */
package app.console.props

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.common.core.util.ext.findFragmentActivity
import app.common.data.keys.names.StoreKeys
import app.common.data.remote.sync.SyncState
import app.common.data.store.base.StoreLog
import app.common.data.store.base.prefs.PrefReader
import app.common.data.store.local.kv.LocalStore
import app.core.module.console.ConsoleSettings
import app.core.module.console.PrimaryManager
import app.core.module.console.config.RemoteConfigStore
import app.core.module.console.config.model.RuntimeStats
import app.core.module.console.databinding.PppLayoutConsoleBinding
import app.console.props.ConsoleBase.ConsoleItem
import app.console.props.ConsoleBase.Entry
import app.sdk.delegate.SafeController
import app.core.module.console.session.SessionManager
import app.core.module.plugin.host.PluginHost
import app.sdk.core.ads.config.AdConfigManager
import app.sdk.core.logging.LogSettings
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringOutlines
import com.tencent.mars.xlog.Log
import com.tz.gg.appproxy.AppCfgState
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import app.security.crypto.StringDecoder as KeyedByteDecoder

class ConsoleFragment3 : ConsoleBase() {
    /**
     * Assigned in createBinding; reading it before that throws, so onActivityCreated and
     * recyclerView depend on createBinding having run first.
     */
    lateinit var binding: PppLayoutConsoleBinding

    /**
     * Lazy, so the ViewModelProvider lookup waits until first use in onActivityCreated, when the
     * fragment is attached; the provider is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ConsoleViewModel::class.java)
    }

    /**
     * Rows appear in the order of these addItem calls. The capacity of 16 is only an initial size;
     * 18 rows are added, so the list grows past it.
     */
    override suspend fun buildItems(): ArrayList<Entry> {
        val items = ArrayList<Entry>(16)
        items.addItem(ProcessItem())
        items.addItem(NetworkItem())
        items.addItem(AppVersionItem())
        items.addItem(ServiceItem())
        items.addItem(HostItem())
        items.addItem(SdkItem())
        items.addItem(ConfigItem())
        items.addItem(AppCfgItem())
        items.addItem(StateItem())
        items.addItem(ListSizeItem())
        items.addItem(FlagItem())
        items.addItem(SafeCtrItem())
        items.addItem(ExtraItem())
        items.addItem(DateItem())
        items.addItem(ListTagItem())
        items.addItem(VersionItem())
        items.addItem(StorageItem())
        items.addItem(AppCfgHolderItem())
        return items
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        // Inflated with attachToParent set to false, leaving attachment to the fragment; the same
        // object is kept in binding and returned.
        binding = PppLayoutConsoleBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setViewModel(viewModel)

        // load runs inside lifecycleScope, so the observer below is registered only after load has
        // returned.
        lifecycleScope.launch {
            viewModel.load()
            // The fragment itself is the lifecycle owner. The lambda ignores its argument and
            // rereads consoleLogOpen.value, treating null as false.
            viewModel.consoleLogOpen.observe(this@ConsoleFragment3, Observer<Boolean> {
                val open: Boolean = viewModel.consoleLogOpen.value ?: false
                // ConsoleSettings is written only when it differs from the new value, while
                // LogSettings and the logger are set on every change.
                if (ConsoleSettings.consoleLogEnabled != open) {
                    ConsoleSettings.consoleLogEnabled = open
                }
                LogSettings.getInstance().consoleOpen = open
                Log.setConsoleLogOpen(open)
            })
        }
    }

    /**
     * Hands ConsoleBase the list view from the binding; this is only valid after createBinding.
     */
    override fun recyclerView(): RecyclerView = binding.recyclerView

    override fun onBindViewModel() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the process name, a fixed separator, and a preference string that defaults to empty,
     * closed by ')'.
     */
    class ProcessItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 111)) {
        override suspend fun loadValue(): CharSequence {
            val pn = PrefReader.getString(appContext(), Base64Decryptor.decryptBase64(byteArrayOf(), 49), "")
            return "${PrimaryManager.processName()}${Base64Decryptor.decryptBase64(byteArrayOf(), 70)}$pn)"
        }
    }

    class NetworkItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 34)) {
        override suspend fun loadValue(): CharSequence {
            val env = PrimaryManager.env
            // Prefix, network type, separator and network name, all taken from PrimaryManager.env
            // at load time.
            return KeyedByteDecoder.decode(byteArrayOf(), 40) + env.networkType() + Base64Decryptor.decryptBase64(byteArrayOf(), 187) + env.networkName()
        }
    }

    /**
     * Returns PrimaryManager.serviceInfo unchanged; ConfigItem and HostItem follow the same
     * pass-through pattern.
     */
    class ServiceItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 15)) {
        override suspend fun loadValue(): CharSequence {
            return PrimaryManager.serviceInfo()
        }
    }

    class SdkItem : ConsoleItem(KeyedByteDecoder.decode(byteArrayOf(), 116)) {
        override suspend fun loadValue(): CharSequence {
            // SDK version, a separator, then env.sdkInfo, closed by ')'.
            return "${PrimaryManager.sdkVersion()}${Base64Decryptor.decryptBase64(byteArrayOf(), 188)}${PrimaryManager.env.sdkInfo()})"
        }
    }

    class ConfigItem : ConsoleItem(KeyedByteDecoder.decode(byteArrayOf(), 89)) {
        override suspend fun loadValue(): CharSequence {
            return PrimaryManager.configInfo()
        }
    }

    class HostItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 238)) {
        override suspend fun loadValue(): CharSequence {
            return PrimaryManager.hostInfo()
        }
    }

    class AppVersionItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 124)) {
        override suspend fun loadValue(): CharSequence {
            // Looks up this app's own package with flags 0. If the lookup throws, the early return
            // shows a fixed text in place of the versions.
            val packageInfo: PackageInfo = try {
                appContext().packageManager.getPackageInfo(appContext().packageName, 0)
            } catch (e: Exception) {
                return KeyedByteDecoder.decode(byteArrayOf(), 247)
            }
            // Reads versionName, separator, versionCode, ')'; for example, name 2.1 and code 21
            // give "2.1" + separator + "21)".
            return "${packageInfo.versionName}${Base64Decryptor.decryptBase64(byteArrayOf(), 4)}${packageInfo.versionCode})"
        }
    }

    class AppCfgItem : ConsoleItem(KeyedByteDecoder.decode(byteArrayOf(), 34)) {
        override suspend fun loadValue(): CharSequence {
            // cfgIndex must name an existing entry in cfgStates.states, and the AppCfgState found
            // there supplies the trailing value.
            val cfgIndex = PrimaryManager.env.cfgIndex()
            val cfgState: AppCfgState = PrimaryManager.cfgStates.states.get(cfgIndex)
            val cfgStateValue = cfgState.get()

            val cfg = AdConfigManager.getInstance().currentConfig()
            // Three cases: there is no current ad config, the config has no slots, or the slot
            // count is shown in brackets (for example, 3 slots ends in "3]").
            val size = when {
                cfg == null -> KeyedByteDecoder.decode(byteArrayOf(), 88)
                cfg.slots.isEmpty() -> KeyedByteDecoder.decode(byteArrayOf(), 143)
                else -> "${Base64Decryptor.decryptBase64(byteArrayOf(), 77)}${cfg.slots.size}]"
            }
            return "$size${KeyedByteDecoder.decode(byteArrayOf(), 0)}$cfgStateValue)"
        }
    }

    /**
     * Every part below is computed before the final when, even when config is null and only the
     * fixed null-config text is returned.
     */
    class StateItem : ConsoleItem(KeyedByteDecoder.decode(byteArrayOf(), 4)) {
        override suspend fun loadValue(): CharSequence {
            val config = RemoteConfigStore.current()
            val policy = config?.policy
            val splashText = policy?.splashSlots?.joinToString { it.toString() }

            // Same object as policy above; null when there is no config or no policy, which makes
            // rewardText null.
            val rewardPolicy = config?.policy
            val rewardText = if (rewardPolicy != null) {
                val rewardSlotsText = rewardPolicy.rewardSlots?.joinToString { it.toString() }
                val storage = LocalStore.storage()
                // the key bytes are unmasked in place before use
                val keyBytes = byteArrayOf()
                var index = 12
                // Runs from the highest index down, so each byte is combined with its predecessor
                // before that predecessor is itself changed.
                while (index >= 1) {
                    val previous = index - 1
                    keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[previous].toInt()).toByte()
                    index = previous
                }
                keyBytes[0] = (10 xor keyBytes[0].toInt()).toByte()
                // The unmasked bytes, read as UTF-8, form the LocalStore key whose int value is
                // the reward count shown beside rewardLimit.
                val rewardCount = storage.intValue(String(keyBytes, Charsets.UTF_8)).get()
                val rewardLimit = rewardPolicy.rewardLimit
                val builder = StringBuilder()
                builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 234))
                builder.append(rewardPolicy.rewardMode)
                StringOutlines.appendDecoded(byteArrayOf(), 193, builder, rewardSlotsText)
                // Appends the count, then '(' and the limit; for example, 3 used of 10 reads
                // "3(10", and finishDecoded adds the closing text.
                val countBuilder = builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 126)).append(rewardCount)
                    .append('(').append(rewardLimit)
                StringOutlines.finishDecoded(byteArrayOf(), 96, countBuilder)
            } else {
                null
            }

            val adTypes = config?.adTypes
            val typesText = if (adTypes != null) {
                // Each ad type is nullable, and String concatenation prints a missing one as
                // "null".
                KeyedByteDecoder.decode(byteArrayOf(), 92) + adTypes.splash?.type +
                    KeyedByteDecoder.decode(byteArrayOf(), 88) + adTypes.interstitial?.type +
                    KeyedByteDecoder.decode(byteArrayOf(), 24) + adTypes.reward?.type +
                    Base64Decryptor.decryptBase64(byteArrayOf(), 155) + adTypes.feed?.type
            } else {
                null
            }

            val channel = config?.channel
            val channelText = if (channel != null) {
                Base64Decryptor.decryptBase64(byteArrayOf(), 98) + channel.channelName
            } else {
                null
            }

            // A missing config, task group or task list counts as 0 tasks.
            val taskCount = config?.taskGroup?.tasks?.size ?: 0
            val taskText = Base64Decryptor.decryptBase64(byteArrayOf(), 129) + taskCount

            // -1 stands in for each policy time when there is no config or no policy.
            val startText = launchTimeText(policy?.startTime ?: -1L, Base64Decryptor.decryptBase64(byteArrayOf(), 202))
            val endText = launchTimeText(policy?.endTime ?: -1L, Base64Decryptor.decryptBase64(byteArrayOf(), 65))
            val updateText = launchTimeText(policy?.updateTime ?: -1L, KeyedByteDecoder.decode(byteArrayOf(), 175))

            // Show and click limits default to 50 without a policy. Both counts are LocalStore
            // ints read under StoreKeys keys.
            val showLimit = config?.policy?.showLimit ?: 50
            val showCount = LocalStore.storage().intValue(StoreKeys.showCountKey()).get()
            // For example, 7 shows against a limit of 50 give the prefix + "7(50)".
            val showText = Base64Decryptor.decryptBase64(byteArrayOf(), 82) + showCount + "(" + showLimit + ")"

            val clickLimit = config?.policy?.clickLimit ?: 50
            val clickCount = LocalStore.storage().intValue(StoreKeys.clickCountKey()).get()
            val appId = config?.policy?.appId
            val channelId = config?.policy?.channelId
            val placement = config?.policy?.placement
            val strategy = config?.policy?.strategy
            val feedText = config?.policy?.feedSlots?.joinToString { it.toString() }

            val builder = StringBuilder()
            StringOutlines.appendDecodedField(byteArrayOf(), 129, builder, appId)
            StringOutlines.appendDecodedField(byteArrayOf(), 102, builder, feedText)
            builder.append(KeyedByteDecoder.decode(byteArrayOf(), 222))
            builder.append(clickCount)
            builder.append('(')
            builder.append(clickLimit)
            StringOutlines.appendDecodedField(byteArrayOf(), 105, builder, channelId)
            StringOutlines.appendDecodedField(byteArrayOf(), 188, builder, strategy)
            val policyText = builder.append(KeyedByteDecoder.decode(byteArrayOf(), 16)).append(placement).toString()

            // A null config and an invalid config each get a fixed text; only a valid config gets
            // the joined summary of all the parts built above.
            return when {
                config == null -> KeyedByteDecoder.decode(byteArrayOf(), 133)
                !config.isValid() -> Base64Decryptor.decryptBase64(byteArrayOf(), 172)
                else -> {
                    val summary = StringBuilder()
                    StringOutlines.appendDecoded(byteArrayOf(), 43, summary, startText)
                    StringOutlines.appendDecoded(byteArrayOf(), 123, summary, endText)
                    StringOutlines.appendDecoded(byteArrayOf(), 20, summary, updateText)
                    StringOutlines.appendDecodedField(byteArrayOf(), 30, summary, splashText)
                    StringOutlines.appendDecoded(byteArrayOf(), 124, summary, rewardText)
                    StringOutlines.appendDecoded(byteArrayOf(), 140, summary, taskText)
                    StringOutlines.appendDecoded(byteArrayOf(), 239, summary, typesText)
                    StringOutlines.appendDecoded(byteArrayOf(), 198, summary, channelText)
                    StringOutlines.appendDecoded(byteArrayOf(), 43, summary, showText)
                    StringOutlines.appendDecoded(byteArrayOf(), 137, summary, policyText)
                    StringOutlines.finishDecoded(byteArrayOf(), 100, summary)
                }
            }
        }

        /**
         * The mapping lambda ignores its input, so the text is label plus time; for example, label
         * "start " and -1 give "start -1". The result of get() is cast to String.
         */
        fun launchTimeText(time: Long, label: String): String {
            return PrimaryManager.firstLaunchTime().map { "$label$time" }.get() as String
        }

        /**
         * Opens StateDetailDialog only when the context resolves to a FragmentActivity. The result
         * stream is subscribed with an empty onNext, so dialog results are discarded.
         */
        override fun onItemClick(context: Context?, offset: Int) {
            if (context != null) {
                val activity: FragmentActivity? = context.findFragmentActivity()
                if (activity != null) {
                    val dialog = StateDetailDialog.newInstance()
                    dialog.showForResult(activity.supportFragmentManager, Base64Decryptor.decryptBase64(byteArrayOf(), 11))
                        .subscribeBy(onNext = {})
                }
            }
        }
    }

    class ListSizeItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 37)) {
        override suspend fun loadValue(): CharSequence {
            val listSize = RemoteConfigStore.current()?.reportList
            return when {
                // A null and an empty reportList give the same text; otherwise the size is shown,
                // for example 4 entries ending in "4]".
                listSize == null || listSize.isEmpty() -> {
                    KeyedByteDecoder.decode(byteArrayOf(), 141)
                }
                else -> KeyedByteDecoder.decode(byteArrayOf(), 133) + listSize.size + "]"
            }
        }
    }

    class FlagItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 191)) {
        override suspend fun loadValue(): CharSequence {
            val flag: Boolean = PrimaryManager.isFlagEnabled()
            // Enabled or disabled text, then in brackets 1 or 0 for forced and the policy's
            // switchLevel, which is -1 without config. For example, forced at level 2 gives "[1" +
            // separator + "2]".
            val text = if (flag) Base64Decryptor.decryptBase64(byteArrayOf(), 211) else KeyedByteDecoder.decode(byteArrayOf(), 90)
            return "${text}[${if (PrimaryManager.isFlagForced()) 1 else 0}${KeyedByteDecoder.decode(byteArrayOf(), 26)}${RemoteConfigStore.current()?.policy?.switchLevel ?: -1}]"
        }

        /**
         * Same pattern as StateItem: FlagDetailDialog opens only for a FragmentActivity, and its
         * results are ignored.
         */
        override fun onItemClick(context: Context?, offset: Int) {
            if (context != null) {
                val activity: FragmentActivity? = context.findFragmentActivity()
                if (activity != null) {
                    val dialog = FlagDetailDialog.newInstance()
                    dialog.showForResult(activity.supportFragmentManager, Base64Decryptor.decryptBase64(byteArrayOf(), 215))
                        .subscribeBy(onNext = {})
                }
            }
        }
    }

    class SafeCtrItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 70)) {
        /**
         * Clicks on this row deliberately do nothing, overriding whatever ConsoleBase does.
         */
        override fun onItemClick(context: Context?, offset: Int) {

        }

        override suspend fun loadValue(): CharSequence {
            // started and startLR are compared with true, so null prints as false, while
            // checkStatus and danger print "null" when params is absent.
            return "[${SafeController.started.value == true}${KeyedByteDecoder.decode(byteArrayOf(), 113)}${SafeController.params?.startLR == true}${KeyedByteDecoder.decode(byteArrayOf(), 20)}${SafeController.params?.checkStatus}${Base64Decryptor.decryptBase64(byteArrayOf(), 37)}${SafeController.params?.danger}]"
        }
    }

    class ExtraItem : ConsoleItem(KeyedByteDecoder.decode(byteArrayOf(), 65)) {
        override fun onItemClick(context: Context?, offset: Int) {

        }

        override suspend fun loadValue(): CharSequence {
            val session = SessionManager.currentSession()
            val active = SessionManager.isActive()
            // With no session, a fixed text is shown; otherwise the id, start time, duration and
            // count are joined by separators and closed with "]".
            val text = if (session == null) Base64Decryptor.decryptBase64(byteArrayOf(), 79) else Base64Decryptor.decryptBase64(byteArrayOf(), 92) + session.sessionId + Base64Decryptor.decryptBase64(byteArrayOf(), 36) + session.startTime + KeyedByteDecoder.decode(byteArrayOf(), 203) + session.duration + KeyedByteDecoder.decode(byteArrayOf(), 88) + session.count + "]"
            val builder = StringBuilder()
            // The active flag is written first, and the session text follows inside a bracket
            // closed by the final ']'.
            StringOutlines.appendDecodedFlag(byteArrayOf(), 21, builder, active)
            return builder.append(KeyedByteDecoder.decode(byteArrayOf(), 217)).append(text).append(']').toString()
        }
    }

    class DateItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 245)) {
        override fun onItemClick(context: Context?, adId: Int) {
        }

        override suspend fun loadValue(): CharSequence {
            // Wraps the current SyncState value in brackets; the click handler above is empty.
            return KeyedByteDecoder.decode(byteArrayOf(), 0) + SyncState.current().value() + "]"
        }
    }

    class VersionItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 209)) {
        override suspend fun loadValue(): CharSequence {
            // The summary starts with whether the plugin host is ready.
            val summary =
                if (PluginHost.instance.isReady()) Base64Decryptor.decryptBase64(byteArrayOf(), 76)
                else Base64Decryptor.decryptBase64(byteArrayOf(), 197)
            val remoteVersion = RemoteConfigStore.current()?.sdkVersions?.remoteVersion
            // A new RuntimeStats is created on every load and appended through its toString.
            val stats = RuntimeStats()
            val builder = StringBuilder(summary)
            StringOutlines.appendDecodedField(byteArrayOf(), 119, builder, remoteVersion)
            val statsBuilder = builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 82)).append(stats)
            return StringOutlines.finishDecodedField(byteArrayOf(), 69, statsBuilder)
        }
    }

    class StorageItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 233)) {

        /**
         * Computed once per item instance and combined with each task name by LocalStore.buildKey
         * to form that task's storage key.
         */
        val keyPrefix = Base64Decryptor.decryptBase64(byteArrayOf(), 243)

        override suspend fun loadValue(): CharSequence {
            var joined: String? = null
            // Returns early with one text when there is no config or task group, and with another
            // when the group is disabled.
            val taskGroup = RemoteConfigStore.current()?.taskGroup ?: return Base64Decryptor.decryptBase64(byteArrayOf(), 124)
            if (!taskGroup.enabled) {
                return KeyedByteDecoder.decode(byteArrayOf(), 15)
            }
            val tasks = taskGroup.tasks
            // A null task list leaves joined null, so the row shows "[null]".
            if (tasks != null) {
                joined = tasks.map { task ->
                    val name = task.name
                    // Two specific type strings are replaced by short labels; any other type is
                    // shown as it is.
                    val typeText = when (task.type) {
                        KeyedByteDecoder.decode(byteArrayOf(), 159) -> Base64Decryptor.decryptBase64(byteArrayOf(), 70)
                        KeyedByteDecoder.decode(byteArrayOf(), 154) -> Base64Decryptor.decryptBase64(byteArrayOf(), 111)
                        else -> task.type
                    }
                    // The stored long defaults to 0. Values above 1000 select one text, and 1000
                    // or less the other, so a task never recorded (0) gets the second.
                    val stored = LocalStore.storage().longValue(LocalStore.buildKey(keyPrefix, task.name), 0L).get() as Long
                    name + ":" + typeText + ":" +
                        (if (stored > 1000L) Base64Decryptor.decryptBase64(byteArrayOf(), 228) else KeyedByteDecoder.decode(byteArrayOf(), 251))
                }.joinToString { it }
            }
            return "[$joined]"
        }
    }

    class ListTagItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 124)) {
        override suspend fun loadValue(): CharSequence {
            var firstDay = true
            // Any failure reading or formatting the first launch time leaves the date empty, but
            // the first-day flag is still computed.
            val launchDate: String = try {
                val launchTime = PrimaryManager.firstLaunchTime().get() as Long
                val sdf = SimpleDateFormat(Base64Decryptor.decryptBase64(byteArrayOf(), 129))
                sdf.format(Date(launchTime))
            } catch (e: Exception) {
                ""
            }
            val builder = StringBuilder()
            val firstDayFlag = NewUserFlags.firstDay
            // The first-day answer is worked out once and cached in NewUserFlags.firstDay; later
            // loads reuse the stored value without recounting.
            if (firstDayFlag.get() == null) {
                val installTime = (PrimaryManager.firstLaunchTime().get() as Number).toLong()
                val now = System.currentTimeMillis()
                var days: Int
                // Install times under 1000 ms, or not earlier than now, count as 0 days.
                if (installTime >= 1000L && now > installTime) {
                    val start = Calendar.getInstance()
                    val end = Calendar.getInstance()
                    start.timeInMillis = installTime
                    end.timeInMillis = now
                    val startDay = start.get(Calendar.DAY_OF_YEAR)
                    val endDay = end.get(Calendar.DAY_OF_YEAR)
                    // A change of calendar year counts as 365 days whatever the real gap. Within
                    // one year the day-of-year difference is used; for example, day 40 to day 42
                    // gives 2, which sets firstDay to false.
                    days = if (start.get(Calendar.YEAR) != end.get(Calendar.YEAR)) {
                        365
                    } else if (startDay != endDay) {
                        Math.abs(endDay - startDay)
                    } else {
                        0
                    }
                    StoreLog.debug(Base64Decryptor.decryptBase64(byteArrayOf(), 67) + days)
                    if (days <= 0) {
                        days = 0
                    }
                } else {
                    days = 0
                }
                if (days >= 1) {
                    firstDay = false
                }
                // Stores true only when the day count came out as 0.
                firstDayFlag.set(firstDay)
            } else {
                firstDay = firstDayFlag.get()!!
            }
            return builder.append(firstDay.toString())
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 36)).append(launchDate).append(')')
                .toString()
        }
    }

    class AppCfgHolderItem : ConsoleItem(Base64Decryptor.decryptBase64(byteArrayOf(), 38)) {
        override suspend fun loadValue(): CharSequence {
            var buildId = ""
            // Each plugin read is wrapped separately, so a throw in one yields its fallback text
            // without losing the other.
            val text = try {
                PluginHost.instance.currentPlugin()?.version ?: ""
            } catch (t: Throwable) {
                Base64Decryptor.decryptBase64(byteArrayOf(), 138)
            }
            try {
                val plugin = PluginHost.instance.currentPlugin()
                if (plugin != null) {
                    val id = plugin.buildId()
                    if (id != null) {
                        buildId = id
                    }
                }
            } catch (t: Throwable) {
                buildId = KeyedByteDecoder.decode(byteArrayOf(), 73)
            }
            // toString is called on a nullable chain, so a missing config or version shows as
            // "null".
            val localVersion = RemoteConfigStore.current()?.sdkVersions?.localVersion.toString()
            val builder = StringBuilder(text)
            StringOutlines.appendDecodedField(byteArrayOf(), 77, builder, buildId)
            // Result reads plugin version, build id field, separator, local version, ']'.
            return builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 88)).append(localVersion).append(']').toString()
        }
    }
}
