/*
 * On click, starts an activity for a result. The intent's action is decoded at click time and its
 * data is the external images URI. It passes the fragment's galleryRequestCode so the fragment can
 * match the reply.
 */
package app.magnifier.listeners

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

/**
 * 以图片库 URI 启动页面并等待结果
 */
class MagnifierGalleryPickClickListener(private val fragment: MagnifierFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val pickIntent = Intent(
            Base64Decryptor.decryptBase64(byteArrayOf(), 143),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        fragment.startActivityForResult(pickIntent, fragment.galleryRequestCode)
    }
}
