/*
 * Backs a tools menu screen. On creation it loads the tool items from the repository, stores a
 * per-type count in each item's retryCount, and publishes the list through menuLiveData. A tap
 * goes to onItemClick, which first dispatches an event tagged by the item's type and then runs
 * that type's action: opening a scene, toggling the torch or logging a value read from
 * SceneProvider's tool actions. A selection change is made on the item itself, redrawn in the
 * adapter, and then the whole current list is handed to the repository.
 */
package app.tools.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.config.EventDispatcher
import app.network.connectivity.navigateToService
import app.security.crypto.StringDecoder as IndirectCall
import app.security.crypto.StringDecoder
import app.scenes.cache.SceneProvider
import app.scenes.model.tools.data.ItemList
import app.scenes.model.tools.data.ToolItem
import app.scenes.model.tools.repo.ToolRepository
import app.tools.ui.dialog.ToolsFailureDialog
import app.torch.TorchController as Torch
import app.ui.binding2.BaseViewModel
import app.util.LogUtil
import app.util.launchScope
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as KeyedByteDecoder
import support.state.ValueHolder
class ToolsViewModel(private val repository: ToolRepository) : BaseViewModel() {

    /**
     * Holds no value until the init coroutine finishes loading, and toggleItemSelected skips its
     * repository write until then.
     */
    val menuLiveData = ValueHolder<ItemList>()

    init {
        // Loading runs in a coroutine scoped to this view model, so construction returns before
        // the data arrives.
        launchScope(this) {
            menuLiveData.setValue(loadToolsData())
        }
    }

    /**
     * Logs the result of checkStatus after a fixed prefix. An exception from checkStatus reaches
     * the caller, and onItemClick catches it for type 111.
     */
    fun logStatus(context: Context) {
        val status = SceneProvider.createProvider().toolActions().checkStatus(context)
        LogUtil.logMessage(StringDecoder.decode(byteArrayOf(), 13), KeyedByteDecoder.decode(byteArrayOf(), 36) + status)
    }

    fun logSetting(context: Context) {
        val ad = SceneProvider.createProvider().toolActions().checkSetting(context)
        LogUtil.logMessage(StringDecoder.decode(byteArrayOf(), 72), KeyedByteDecoder.decode(byteArrayOf(), 23) + ad)
    }

    /**
     * Flips item.selected, stamps updateTime with the current epoch millis and redraws row i. Both
     * branches notify the adapter, so only the stored flag differs between them.
     */
    fun toggleItemSelected(adapter: RecyclerView.Adapter<*>, i: Int, item: ToolItem) {
        val date = System.currentTimeMillis()
        item.updateTime = date
        if(!item.selected){
            item.selected = true
            adapter.notifyItemChanged(i)
        }else{
            item.selected = false
            adapter.notifyItemChanged(i)
        }
        // The write runs after the UI change. If menuLiveData or its items is null, it returns
        // without touching the repository.
        launchScope(this){
            val allTools = menuLiveData.getValue()?.items?:return@launchScope
            repository.containsAll(allTools)
        }
    }

    /**
     * The event is always dispatched before the action runs, so an unknown type is reported with
     * the else value before the failure dialog appears.
     */
    fun onItemClick(context: Context, item: ToolItem) {
        val clickType = when (item.type) {
            101 -> StringDecoder.decode(byteArrayOf(), 75)
            102 -> StringDecoder.decode(byteArrayOf(), 113)
            103 -> StringDecoder.decode(byteArrayOf(), 12)
            104 -> KeyedByteDecoder.decode(byteArrayOf(), 203)
            111 -> StringDecoder.decode(byteArrayOf(), 89)
            211 -> KeyedByteDecoder.decode(byteArrayOf(), 16)
            311 -> KeyedByteDecoder.decode(byteArrayOf(), 56)
            411 -> StringDecoder.decode(byteArrayOf(), 176)
            511 -> StringDecoder.decode(byteArrayOf(), 234)
            611 -> StringDecoder.decode(byteArrayOf(), 155)
            711 -> StringDecoder.decode(byteArrayOf(), 33)
            811 -> KeyedByteDecoder.decode(byteArrayOf(), 49)
            else -> KeyedByteDecoder.decode(byteArrayOf(), 64)
        }
        // clickType goes into the params call and is also put into the result under its own key
        // before the params are sent with EventDispatcher.instance.
        val params = IndirectCall.callStatic(byteArrayOf(), 98, clickType)
        params.put(KeyedByteDecoder.decode(byteArrayOf(), 92), clickType)
        IndirectCall.callVirtual(byteArrayOf(), 108, EventDispatcher.instance, params)
        // For example, type 102 reports its event and then opens scene 30, while type 999 falls to
        // else in both whens and ends in the dialog.
        when (item.type) {
            101 -> {
                navigateToService(context, StringDecoder.decode(byteArrayOf(), 200))
            }
            102 -> {
                ScenesManager.getInstance().openScene(context, 30)
            }
            103 -> {
                ScenesManager.getInstance().openScene(context, 31)
            }
            104 -> {
                ScenesManager.getInstance().openScene(context, 34)
            }
            // Types 111, 211 and 511 catch exceptions and show the dialog. Types 311, 411, 611,
            // 711 and 811 have no try, so their exceptions reach the caller.
            111 -> {
                try {
                    logStatus(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.show(context)
                }
            }
            211 -> {
                try {
                    logSetting(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.show(context)
                }
            }
            311 -> {
                val appName = SceneProvider.createProvider().toolActions().checkAppName(context)
                LogUtil.logMessage(StringDecoder.decode(byteArrayOf(), 12), KeyedByteDecoder.decode(byteArrayOf(), 39) + appName)
            }
            411 -> {
                val sdkVersion = SceneProvider.createProvider().toolActions().checkSdkVersion(context)
                LogUtil.logMessage(KeyedByteDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 157) + sdkVersion)
            }
            511 -> {
                // Branches on Torch.torchOn, so each tap toggles the torch.
                if (!Torch.torchOn) {
                    try {
                        Torch.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.show(context)
                    }
                } else {
                    try {
                        Torch.turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.show(context)
                    }
                }
            }
            611 -> {
                val powerCheThreshold = SceneProvider.createProvider().toolActions().checkPowerThreshold(context)
                LogUtil.logMessage(KeyedByteDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 195) + powerCheThreshold)
            }
            711 -> {
                val scenesModules = SceneProvider.createProvider().toolActions().checkScenesModules(context)
                LogUtil.logMessage(KeyedByteDecoder.decode(byteArrayOf(), 24), KeyedByteDecoder.decode(byteArrayOf(), 200) + scenesModules)
            }
            811 -> {
                val apiSupports = SceneProvider.createProvider().toolActions().checkApiSupport(context)
                LogUtil.logMessage(KeyedByteDecoder.decode(byteArrayOf(), 7), KeyedByteDecoder.decode(byteArrayOf(), 173) + apiSupports)
            }
            else -> ToolsFailureDialog.show(context)
        }
    }

    /**
     * The loop makes one countByType call per item, so ten items cost eleven repository calls,
     * including loadAll.
     */
    suspend fun loadToolsData(): ItemList {
        val allTools = repository.loadAll()
        allTools.forEach {
            it.retryCount = repository.countByType(it.type)
        }
        return ItemList(allTools)
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded
            StringDecoder.decode(byteArrayOf(), 106)
        }
    }
}
