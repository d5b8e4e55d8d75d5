package app.main.scenes.impl.ui.popup.manager.model

import android.graphics.Color
import app.common.base.core.util.theme.PopupMessenger
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as ReverseDecoder

class BaseDialog(private val scenes: AppRemovePopupScenes) {

    suspend fun findApk(): Boolean {
        val no = (1..10).random().toString()
        val builder = StringBuilder()
        ReverseDecoder.appendDecoded(byteArrayOf(), 149, builder, no)
        val apkStr2 = ReverseDecoder.appendDecodedAndBuild(byteArrayOf(), 151, builder)
        scenes.task.hint = PopupMessenger.buildSpannable(apkStr2, arrayOf(no), Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 115)))
        return true
    }
}
