/*
 * A fixed-size dialog that fills its title and content text from the arguments Bundle and wires
 * its confirm and close buttons to listeners that log an event and dismiss it. newInstance builds
 * it with two strings in that Bundle. Callers should use show(manager, tag, sceneName) rather than
 * the base show, because only that method sets eventTag, which both listeners read with !!.
 */
package app.permission.dialog

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.drawing.shape.storage.EventReporter
import com.drawing.shape.databinding.PermissionDialogBinding
import app.di.component.AppComponentHolder
import com.framework.ui.core.dialog.DialogBase
import com.framework.ui.core.app.drawable.shape.RoundedDrawable
import com.support.reflect.invoke.ResourcesInvoker
import app.security.crypto.StringDecoder as ByteDecoder
import app.security.crypto.StringDecoder

/**
 * 权限申请弹窗
 * 显示两段文案、确认按钮和关闭按钮
 */
class PermissionDialogFragment : DialogBase() {

    lateinit var binding: PermissionDialogBinding

    /**
     * Event name shared by both click listeners; it is assigned in show(manager, tag, sceneName).
     */
    @JvmField
    var eventTag: String? = ""

    companion object {
        init {
            // 解码结果不使用
            StringDecoder.decode(byteArrayOf(), 90)
            StringDecoder.decode(byteArrayOf(), 53)
        }

        /**
         * 创建权限申请弹窗
         */
        fun newInstance(
            bodyText: String,
            buttonText: String
        ): PermissionDialogFragment {
            val args = Bundle().apply {
                putString(ByteDecoder.decode(byteArrayOf(), 17), bodyText)
                putString(ByteDecoder.decode(byteArrayOf(), 219), buttonText)
            }
            return PermissionDialogFragment().apply { arguments = args }
        }
    }

    override fun getDialogWidth(): Int {
        val app = AppComponentHolder.baseAppComponent.context()
        val metrics = ResourcesInvoker.displayMetrics(byteArrayOf(), 172, app.resources).density
        // Converts 311 dp to pixels, rounding to nearest: at density 2.75 the result is
        // 311*2.75+0.5 = 855.75, which gives 855.
        return (311 * metrics + 0.5f).toInt()
    }

    override fun getDialogHeight(): Int {
        val app = AppComponentHolder.baseAppComponent.context()
        val metrics = ResourcesInvoker.displayMetrics(byteArrayOf(), 172, app.resources).density
        // Applies the same conversion to 361 dp: at density 2.0 the result is 722 px.
        return (361 * metrics + 0.5f).toInt()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // The binding is kept in the lateinit field, so reading binding before this method runs
        // throws.
        binding = PermissionDialogBinding.inflate(inflater, group, false)

        // 设置标题
        arguments?.getString(ByteDecoder.decode(byteArrayOf(), 176))?.let {
            binding.tvTitle.text = it
        }

        // 设置内容
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 153))?.let {
            binding.tvContent.text = it
        }

        // 确认按钮点击事件
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))

        // 关闭按钮点击事件
        binding.btnClose.setOnClickListener(DismissClickListener(this))

        return binding
    }

    override fun createBackground(): Drawable {
        return RoundedDrawable(context, 0)
    }

    /**
     * 显示弹窗
     */
    fun show(manager: FragmentManager, tag: String?, sceneName: String?) {
        this.eventTag = tag
        // The event is logged before the dialog is shown; a null tag or sceneName throws here.
        EventReporter.shared.logEventWithValue(tag!!, sceneName!!)
        show(manager, StringDecoder.decode(byteArrayOf(), 206))
    }

    override fun onShown() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
