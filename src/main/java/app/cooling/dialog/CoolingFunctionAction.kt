/*
 * Describes one landing scene: createSceneInfo builds a SceneInfo of type 17 from decoded strings,
 * and openScene navigates to a service and then records the visit.
 */
package app.cooling.dialog

import android.content.Context
import app.network.connectivity.navigateToService
import app.drawing.shape.model.SceneInfo
import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

open class CoolingFunctionAction : app.scenes.landing.SceneLandingController() {

    override fun createSceneInfo(): SceneInfo
        = SceneInfo(
            type = 17,
            key = ooO0o0oO.oo000oo0(byteArrayOf(), 194),
            path = Base64Decryptor.decryptBase64(byteArrayOf(), 201),
            subtitle = Base64Decryptor.decryptBase64(byteArrayOf(), 161),
            summary = "",
            author = ooO0o0oO.oo000oo0(byteArrayOf(), 157),
            description = Base64Decryptor.decryptBase64(byteArrayOf(), 238),
            label = Base64Decryptor.decryptBase64(byteArrayOf(), 37),
            tag = ooO0o0oO.oo000oo0(byteArrayOf(), 135),
            pinned = false
        )

    override fun openScene(context: Context): Boolean {
        navigateToService(context, ooO0o0oO.oo000oo0(byteArrayOf(), 203))
        // This runs only after navigateToService returns without throwing, and returning true then
        // reports the scene as opened.
        recordVisit()
        return true
    }

}
