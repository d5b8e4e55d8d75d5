/*
 * Handles a tap on a media item in the recycled grid by putting the tapped MediaItem and the
 * owning fragment's albumId into a Bundle under decoded keys, then navigating through the router
 * to a decoded route with that bundle attached.
 */
package app.gallery.ui

import android.os.Bundle
import android.view.View
import app.security.crypto.Base64Decryptor
import app.core.base.ui.BaseListAdapter
import app.gallery.data.entity.MediaItem
import com.alibaba.android.arouter.launcher.ARouter as CasualActivityDispatcher
import app.security.crypto.StringDecoder as StringDecryptor

class ItemClickHandler(val fragment: RecycledFragment) :
    BaseListAdapter.OnItemClickListener<MediaItem> {

    override fun onItemClick(view: View, position: Int, item: MediaItem) {
        val bundle = Bundle()
        bundle.putParcelable(Base64Decryptor.decryptBase64(byteArrayOf(), 67), item)
        // albumId is lateinit, so this relies on the fragment's initView having assigned it from
        // its arguments.
        bundle.putString(StringDecryptor.decrypt(byteArrayOf(), 80), fragment.albumId)

        CasualActivityDispatcher.getInstance()
            .build(StringDecryptor.decrypt(byteArrayOf(), 75))
            .withBundle(StringDecryptor.decrypt(byteArrayOf(), 76), bundle)
            .navigation()
    }
}
