/*
 * On click, tells the fragment's helper to record first. It then tracks one of two decoded events:
 * one when selectedIndex is 0, the other for any other index.
 */
package app.dust.action

import android.view.View
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 记录点击：通知辅助对象并按当前选中项上报事件
 */
class DustRecordClickListener(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.helper.record()
        if (fragment.selectedIndex == 0){
            EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 215))
        }else{
            EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 57))
        }
    }
}
