/*
 * Wraps fragment transactions on a given FragmentManager. replaceFragment logs the fragment and
 * container id, then either shows an already added fragment or adds it to the container, and
 * commits. removeChildFragment removes a fragment and commits while allowing state loss. Each call
 * opens and commits its own transaction, so nothing is shared between calls.
 */
package app.storage.files

import androidx.fragment.app.Fragment
import app.base.core.util.log.log
import app.security.crypto.Base64Decryptor
import androidx.fragment.app.FragmentManager as FragmentManagerWrapper
import app.ui.fragment.LabelledFragment as LogChannel
import app.security.crypto.StringDecoder as KeyedByteDecoder

object FragmentHelper {
    private val TAG = KeyedByteDecoder.decode(byteArrayOf(), 217)

    /**
     * Replace fragment.
     *
     * @param fm Fragment 管理器
     * @param fragment fragment
     * @param containerId 布局容器id
     * @param tag fragment 标签，为空时不设置
     */
    fun replaceFragment(
        fm: FragmentManagerWrapper,
        fragment: Fragment,
        containerId: Int,
        tag: String
    ) {
        // Each of the two log entries is built from decoded text joined with the fragment and the
        // container id.
        LogChannel.log(
            KeyedByteDecoder.decode(byteArrayOf(), 196),
            KeyedByteDecoder.decode(byteArrayOf(), 191) + fragment + Base64Decryptor.decrypt(byteArrayOf(), 177) + containerId )
        LogChannel.log(
            KeyedByteDecoder.decode(byteArrayOf(), 86),
            Base64Decryptor.decrypt(byteArrayOf(), 27) + fragment + KeyedByteDecoder.decode(byteArrayOf(), 254) + containerId )
        val fragmentTransaction = fm.beginTransaction()
        // 已添加的 fragment 直接显示，否则添加到容器
        if (fragment.isAdded) fragmentTransaction.show(fragment)
        else {
            // An empty tag is passed as null, so the fragment is added without a tag.
            if (tag.isEmpty()) {
                fragmentTransaction.add(containerId, fragment, null)
            } else {
                fragmentTransaction.add(containerId, fragment, tag)
            }
        }
        // Unlike the commitAllowingStateLoss used for removal, commit throws if the manager has
        // already saved its state, and the transaction is applied later, not immediately.
        fragmentTransaction.commit()
    }

    /**
     * Remove a child fragment.
     *
     * @param fm Fragment 管理器
     * @param fragment 要移除的 fragment
     */
    fun removeChildFragment(fm: FragmentManagerWrapper, fragment: Fragment) {
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
