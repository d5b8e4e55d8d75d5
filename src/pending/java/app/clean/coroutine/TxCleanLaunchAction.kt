/*
 * When invoked, reports an event tagged with a scenes type chosen by fragment.mode, then rebuilds
 * fragment.items from the filter view model's selected groups and starts a custom scene. Mode 2
 * pairs each group with a CleanStepCoroutine task and runs scene 100 with a TxCleanRefreshAction
 * callback. Mode 4 uses CleanDelayCoroutine tasks and runs scene 101 with ShowCleanAdAction. In
 * both modes the scene is registered under its id before it is started with that same id.
 */
package app.clean.coroutine

import app.cooling.dialog.QQCacheCleanScenes
import app.cooling.dialog.WechatCacheCleanScenes
import app.drawing.shape.model.NamedHandler
import app.sort.viewmodel.FilterViewModel
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import app.security.strings.call.StringCallHelper
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as KeyedByteDecoder

class TxCleanLaunchAction(val fragment: TxCleanFragment) :
    () -> Unit {
    override fun invoke(): Unit {
        // Modes 2 and 4 take their type from the keyed decoder and every other mode from the
        // Base64 path, so the event below is sent for any mode.
        val scenesType = when (fragment.mode) {
            2 -> KeyedByteDecoder.decode(byteArrayOf(),190)
            4 -> KeyedByteDecoder.decode(byteArrayOf(),41)
            else -> Base64Decryptor.decryptBase64(byteArrayOf(),207)
        }
        val params = StringCallHelper.createEventParams(byteArrayOf(),57,scenesType)
        params.put(KeyedByteDecoder.decode(byteArrayOf(),179), scenesType)
        StringCallHelper.dispatchEvent(byteArrayOf(), 10, EventDispatcher, params)
        // Clearing happens before the emptiness check, so an empty or null selection leaves
        // fragment.items empty and starts no scene, and repeated invocations do not pile up old
        // items.
        fragment.items.clear()
        //获取筛选列表
        val list = (fragment.getViewModel() as FilterViewModel).defaultSort.items
        if (!list.isNullOrEmpty()) {
            // Modes other than 2 and 4 stop here, after the event and the clear.
            when (fragment.mode) {
                2 -> {
                    // There is one task per selected group, named by the group title; two groups
                    // holding 3 and 5 items give 8 fragment items and 2 tasks.
                    val taskList = ArrayList<NamedHandler<suspend () -> Boolean>>()
                    (fragment.getViewModel() as FilterViewModel).defaultSort.items?.let { it ->
                        it.forEach {
                            fragment.items.addAll(it.items)
                            taskList.add(NamedHandler(it.title, CleanStepCoroutine(null)))
                        }
                    }
                    //微信清理
                    val wechatCacheCleanScenes = WechatCacheCleanScenes(TxCleanRefreshAction(fragment))
                    wechatCacheCleanScenes.tasks = taskList
                    ScenesManager.getInstance()
                        .setCustomScenes(100, wechatCacheCleanScenes) //设置自定义场景
                    ScenesManager.getInstance()
                        .startScenes(fragment.requireActivity(), 100)
                }
                4 -> {
                    val taskList = ArrayList<NamedHandler<suspend () -> Boolean>>()
                    (fragment.getViewModel() as FilterViewModel).defaultSort.items?.let { it ->
                        it.forEach {
                            fragment.items.addAll(it.items)
                            // A null title becomes an empty name here, while mode 2 passes the
                            // title unchanged.
                            taskList.add(NamedHandler(it.title ?: "", CleanDelayCoroutine(null)))
                        }
                    }
                    //QQ清理
                    val wechatCacheCleanScenes = QQCacheCleanScenes(ShowCleanAdAction(fragment))
                    wechatCacheCleanScenes.menuItems = taskList
                    ScenesManager.getInstance()
                        .setCustomScenes(101, wechatCacheCleanScenes) //设置自定义场景
                    ScenesManager.getInstance()
                        .startScenes(fragment.requireActivity(), 101)
                }
            }

        }
    }
}
