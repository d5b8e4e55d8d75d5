package app.ui.host.launch

import ads.report.codes.RemoteConfig.ConfigItem
import androidx.fragment.app.Fragment
import app.flow.route.FragmentProvider
import app.scenes.trigger.TriggerRegistry

/**
 * A scene trigger: turns the first of its config items into a page (a holder made by [createHolder],
 * then [createFragment]). It registers itself in [TriggerRegistry] under its [type].
 */
abstract class FragmentLauncher {

    abstract val type: String

    abstract val candidates: List<ConfigItem>

    abstract fun createHolder(it: ConfigItem): FragmentProvider

    abstract fun createFragment(holder: FragmentProvider, it: ConfigItem): Fragment

    var holder: FragmentProvider? = null
    var fragment: Fragment? = null

    init {
        TriggerRegistry.triggers[type] = this
    }

    /** Prepares the page of the first config item again (after the last page closed). */
    fun refresh() {
        val item = candidates.firstOrNull()
        if (item == null) {
            release()
            return
        }
        val provider = createHolder(item)
        holder = provider
        fragment = createFragment(provider, item)
    }

    /** Drops the prepared page. */
    fun release() {
        holder = null
        fragment = null
    }
}
