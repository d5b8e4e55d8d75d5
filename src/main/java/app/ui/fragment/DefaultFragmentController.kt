/*
 * Forwards every FragmentController call to the delegate currently held by its ValueHolder base,
 * and is shared as one instance through getInstance. Each method reads the held value once; when
 * it is null, it logs a warning through LabelledFragment and falls back to false, null or
 * callback.accept(false), and otherwise it delegates. Until a delegate is set, callers therefore
 * see a fragment that is not resumed, not visible and not findable.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import app.media.download.ResultCallback
import support.state.ValueHolder
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import app.util.CoroutineUtils

class DefaultFragmentController : ValueHolder<FragmentController>(), FragmentController {

    companion object {
        /**
         * Backs getInstance, so every caller shares the same object whose held delegate the
         * methods read.
         */
        private val Factory: Lazy<app.ui.fragment.DefaultFragmentController> =
            CoroutineUtils.lazyOf { app.ui.fragment.DefaultFragmentController() }

        init {
            StringDecoder.decode(byteArrayOf(), 152)
        }

        fun getInstance(): app.ui.fragment.DefaultFragmentController = Factory.value
    }

    override fun isResumed(): Boolean {
        // Copying value to a local lets the null check and the delegated call see the same
        // controller, even if the holder is updated in between.
        val controller: FragmentController? = value
        // 2) 空指针短路。
        if (controller == null) {
            // 3) 空指针告警。
            LabelledFragment.warn(
                ByteStrings.decryptBase64(byteArrayOf(), 18),
                StringDecoder.decode(byteArrayOf(), 11)
            )
            return false
        }

        // 2) 内部状态读取。
        val resumed = controller.isResumed()

        // 3) 结果日志。
        LabelledFragment.debug(
            ByteStrings.decryptBase64(byteArrayOf(), 141),
            ByteStrings.decryptBase64(byteArrayOf(), 211) + resumed
        )
        return resumed
    }

    /**
     * Without a delegate, the callback is answered at once with false; otherwise answering it is
     * left entirely to the delegate.
     */
    override fun getStateAsync(callback: ResultCallback<Boolean>) {
        // 1) 入口日志。
        LabelledFragment.debug(
            StringDecoder.decode(byteArrayOf(), 112),
            StringDecoder.decode(byteArrayOf(), 169)
        )

        // 2) 空指针短路。
        val controller: FragmentController? = value
        if (controller == null) {
            // 3) 空指针告警。
            LabelledFragment.warn(
                StringDecoder.decode(byteArrayOf(), 171),
                StringDecoder.decode(byteArrayOf(), 100)
            )
            callback.accept(false)
            return
        }

        // 3) 内部异步读取。
        controller.getStateAsync(callback)
    }

    override fun isVisible(): Boolean {
        val controller: FragmentController? = value
        // 2) 空指针短路。
        if (controller == null) {
            // 3) 空指针告警。
            LabelledFragment.warn(
                StringDecoder.decode(byteArrayOf(), 160),
                ByteStrings.decryptBase64(byteArrayOf(), 172)
            )
            return false
        }

        // 2) 内部状态读取。
        val visible = controller.isVisible()

        // 3) 结果日志。
        LabelledFragment.debug(
            ByteStrings.decryptBase64(byteArrayOf(), 47),
            StringDecoder.decode(byteArrayOf(), 170) + visible
        )
        return visible
    }

    /**
     * Only the page is logged on entry; the tag is passed through to the delegate untouched.
     */
    override fun findFragment(page: Int, tag: String): Fragment? {
        // 1) 入口日志。
        LabelledFragment.debug(
            StringDecoder.decode(byteArrayOf(), 220),
            StringDecoder.decode(byteArrayOf(), 245) + page
        )

        // 2) 空指针短路。
        val controller: FragmentController? = value
        if (controller == null) {
            // 3) 空指针告警。
            LabelledFragment.warn(
                ByteStrings.decryptBase64(byteArrayOf(), 83),
                ByteStrings.decryptBase64(byteArrayOf(), 90)
            )
            // A null here cannot be told apart from a null returned by a delegate that found
            // nothing.
            return null
        }

        // 3) 内部查询。
        return controller.findFragment(page, tag)
    }
}
