/*
 * Bottom-anchored dialog fragment that inflates a permission binding, shows a tip built around the
 * app name, and hands allow clicks to NotifyDismissClickListener and deny clicks to
 * DismissClickListener, which sets RESULT_OK and dismisses.
 */
package app.notify.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.R
import app.base.common.core.util.BrowserViewModel
import app.di.component.baseAppComponent
import app.base.common.ui.BaseBindingFragment
import app.databinding.PermissionDialogBinding
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as TextBuilders

class NotifyPermissionDialogFragment: BaseBindingFragment() {
    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PermissionDialogBinding

    override fun getLayoutId() = BrowserViewModel.layoutId

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflated with attachToParent false, so the container is only used for layout parameters.
        binding = PermissionDialogBinding.inflate(inflater, container, false)
        binding.apply {
            val builder = TextBuilders.newBuilder(byteArrayOf(), 49, tips)
            val appName = baseAppComponent.app().getString(R.string.app_name)
            // The tip reads as the builder's starting text, then the app_name string, then a
            // decrypted suffix.
            tips.text = builder.append(appName).append(Base64Decryptor.decrypt(byteArrayOf(), 63)).toString()
            allow.setOnClickListener(NotifyDismissClickListener(this@NotifyPermissionDialogFragment))
            deny.setOnClickListener(DismissClickListener(this@NotifyPermissionDialogFragment))
        }

        return binding
    }

    override fun onInitialize() {
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 129)
        }
    }
}
