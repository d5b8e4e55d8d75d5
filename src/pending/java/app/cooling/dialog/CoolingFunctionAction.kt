package app.cooling.dialog

import android.content.Context
import app.tool.common.navigation.navigateToService
import app.drawing.shape.model.SceneInfo
import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

open class CoolingFunctionAction : QQCacheCleanScenes() {

    override val itemInfo: SceneInfo
        get() = SceneInfo(
            priority = 17,
            packageName = ooO0o0oO.oo000oo0(byteArrayOf(), 194),
            actName = Base64Decryptor.decryptBase64(byteArrayOf(), 201),
            target = Base64Decryptor.decryptBase64(byteArrayOf(), 161),
            entryActName = "",
            title = ooO0o0oO.oo000oo0(byteArrayOf(), 157),
            description = Base64Decryptor.decryptBase64(byteArrayOf(), 238),
            iconUrl = Base64Decryptor.decryptBase64(byteArrayOf(), 37),
            label = ooO0o0oO.oo000oo0(byteArrayOf(), 135),
            checked = false
        )

    override fun openScene(context: Context): Boolean {
        context.navigateToService(ooO0o0oO.oo000oo0(byteArrayOf(), 203))
        recordVisit()
        return true
    }

}
