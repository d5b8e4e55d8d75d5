/*
 * Handles a tap on a landing list item in three steps: it sends an event for the current section,
 * sends a second event describing the scene manager's recent scenes, then asks the tapped
 * SceneLandingController to open its scene. The host AdapterHolder supplies the fragment whose
 * activity-scoped ScenesViewModel provides both the section and the scene manager.
 */
package app.scenes.landing.fragment

import android.view.View
import app.common.outline.OutlineHelper
import app.config.EventDispatcher
import app.scenes.landing.SceneLandingController
import app.scenes.observer.ScenesViewModel
import app.security.crypto.Base64Decryptor
import app.core.base.ui.OnItemClickListener
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.util.HashMap

class ItemClickListener(val host: AdapterHolder) :
    OnItemClickListener {

    override fun onItemClick(view: View, position: Int, item: Any?) {
        // The cast throws if the item is null or not a SceneLandingController, so nothing is
        // tracked or opened.
        val sceneLandingController = item as SceneLandingController
        val fragment = host.fragment
        // Read but not used further.
        val itemClickFlag = LandingConstants.itemClickFlag
        val section = fragment.getViewModel<ScenesViewModel>().getSceneResources().section
        val sectionParams = OutlineHelper.paramsOf(byteArrayOf(), 15, section)
        sectionParams.put(Base64Decryptor.decryptBase64(byteArrayOf(), 254), section)
        val dispatcher = EventDispatcher.instance
        OutlineHelper.trackEvent(byteArrayOf(), 202, dispatcher, sectionParams)
        val sceneManager = host.fragment.getViewModel<ScenesViewModel>().getScene()
        val sceneInfo = sceneManager.getSceneInfo()
        val params = HashMap<String, String>()
        // 使用StringBuilder动态构建sceneIds字符串
        var sceneIds = ""
        // Each recent scene's name is appended with a trailing '+', so names A then B give "A+B+";
        // no recent ids leave it empty.
        for (sceneId in sceneManager.recentIds) {
            sceneIds = OutlineHelper.builderOf(sceneIds).append(sceneManager.getSceneName(sceneId)).append('+').toString()
        }
        val styleCode = sceneManager.styleCode
        // Style 201 adds the joined names, 202 adds a fixed value, and any other style adds
        // neither.
        when(styleCode) {
            201 -> {
                params[KeyedByteDecoder.decode(byteArrayOf(), 124)] = sceneIds
            }
            202 -> {
                params[Base64Decryptor.decryptBase64(byteArrayOf(), 23)] = KeyedByteDecoder.decode(byteArrayOf(), 172)
            }
        }
        params[KeyedByteDecoder.decode(byteArrayOf(), 139)] = sceneInfo.path
        // position indexes recentIds, so the adapter rows must follow that list's order; a
        // position past its end throws before the scene opens.
        params[KeyedByteDecoder.decode(byteArrayOf(), 68)] = sceneManager.getSceneName(sceneManager.recentIds[position])
        EventDispatcher.instance.trackWithParams(Base64Decryptor.decryptBase64(byteArrayOf(), 171), params)
        // Opening comes last, after both events are sent; requireContext throws if the fragment is
        // detached.
        sceneLandingController.openScene(
            host.fragment.requireContext()
        )
    }
}
