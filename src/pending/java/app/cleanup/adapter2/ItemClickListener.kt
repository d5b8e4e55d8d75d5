/*
 * Click handler for a MediaPreviewAdapter row: on each click it reads the holder's current
 * position and item from the holder's adapter and passes them to that adapter's itemClickListener,
 * if one is set.
 */
package app.cleanup.adapter2

import app.security.crypto.Base64Decryptor

import android.view.View

// 点击时把当前位置的条目回调给列表的点击监听
class ItemClickListener(
        private val holder: MediaPreviewAdapter.PreviewViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            holder.adapter.itemClickListener?.let { listener ->
                holder.layoutPosition.let { position ->
                    val item = holder.adapter.state.items[position] 
                        ?: throw NullPointerException(Base64Decryptor.decryptBase64(byteArrayOf(), 0x46))
                    listener.onItemClick(v, position, item)
                }
            }
        }
    }
