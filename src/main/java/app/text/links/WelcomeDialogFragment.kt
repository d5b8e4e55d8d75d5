/*
 * Shows a welcome dialog that the user cannot cancel, sized from the screen width, and lists
 * permission rows in a RecyclerView through the nested adapter and view holder. The dialog fills
 * an activity-scoped view model with a greeting and a hint whose links are formatted. Continue
 * saves one timestamp in two stores and resets the launcher delegate, and quit reports an event;
 * each dispatches its button result and dismisses. createBinding must run before
 * onActivityCreated, because the latter reads the binding that createBinding sets.
 */
package app.text.links

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.base.adapter.BaseRecyclerAdapter
import app.core.common.base.adapter.openViewHolder
import app.core.common.base.util.BrowserViewModel
import app.di.component.AppComponentHolder.Companion.baseAppComponent
import app.storage.files.PrefsHelper as PrefsStore
import app.core.common.ui.BaseDialogFragment
import app.launch2.LauncherDelegate
import app.config.AppBootstrap
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import app.text.R
import app.ad.lifecycle.storage.TimestampStore as WelcomeRecord
import app.text.databinding.DustViewHolder
import app.text.databinding.NewsListBinding
import app.security.crypto.StringDecoder as KeyedByteDecoder
import kotlin.math.roundToInt

class WelcomeDialogFragment : BaseDialogFragment() {

    /**
     * The view model is scoped to the host activity, so other users of LinkSpanFormatter in that
     * activity share this instance. The lazy delegate delays requireActivity until first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                .get(LinkSpanFormatter::class.java)
    }
    /**
     * Assigned in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NewsListBinding

    companion object {}

    // 宽度为屏幕宽度的 80%
    override fun dialogWidth(): Int {
        // Example: a 1080-pixel screen gives 864.0, which rounds to 864.
        return (BrowserViewModel.screenWidth() * 0.8f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?): ViewDataBinding {
        binding = NewsListBinding.inflate(inflater, container, false)

        // 继续使用
        binding.continueButton.setOnClickListener {
            dispatchResult(DialogInterface.BUTTON_POSITIVE)
            // One captured time goes to both stores, so the two records hold the same value.
            val now = System.currentTimeMillis()
            WelcomeRecord.getInstance().setFirstTime(now)
            PrefsStore.putLong(Base64Decryptor.decrypt(byteArrayOf(), 4), now)
            LauncherDelegate.reset()
            // Allowing state loss avoids an IllegalStateException when the click lands after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }

        // 退出
        binding.quitButton.setOnClickListener {
            // 上报事件
            EventDispatcher.report(Base64Decryptor.decrypt(byteArrayOf(), 105),
                    mapOf(KeyedByteDecoder.decode(byteArrayOf(), 34) to Base64Decryptor.decrypt(byteArrayOf(), 160)))
            // Quitting writes no timestamp, so the records set by continue are left unchanged.
            dispatchResult(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 上报事件
        EventDispatcher.report(Base64Decryptor.decrypt(byteArrayOf(), 244),
                mapOf(KeyedByteDecoder.decode(byteArrayOf(), 71) to Base64Decryptor.decrypt(byteArrayOf(), 2)))

        binding.setViewModel(viewModel)
        // This local shadows the property, so the lazy getter is read once for the lines below.
        val viewModel = viewModel
        viewModel.textSubject.setValue(
                Base64Decryptor.decrypt(byteArrayOf(), 124) + AppBootstrap.appNameLazy.value)
        val res = R.string.open_welcome_continue_hint2
        // getText returns a CharSequence that keeps the resource's styling spans, and formatLinks
        // then works on those spans.
        viewModel.secondarySubject.setValue(
                viewModel.formatLinks(baseAppComponent.application().getText(res)))

        // Without this movement method, link spans in hintText would be drawn but would not
        // respond to taps.
        binding.hintText.movementMethod = LinkMovementMethod.getInstance()
        binding.permissionList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Each permission name maps to one LinkSpec, and the list keeps the input order.
        binding.permissionList.adapter = PermissionAdapter(requireContext(), arrayOf<String>().map {
            val application = baseAppComponent.application()
            return@map when (it) {
                // Names are compared with decoded strings, and the first branch that matches wins.
                Base64Decryptor.decrypt(byteArrayOf(), 115) -> {
                    LinkSpec(
                            icon = R.drawable.open__icon_map,
                            title = application.getString(R.string.open_perm_name_weizhi),
                            subtitle = application.getString(R.string.open_perm_desc_weizhi),
                            permission = it
                    )
                }
                KeyedByteDecoder.decode(byteArrayOf(), 155) -> {
                    LinkSpec(
                            icon = R.drawable.open__icon_cunchu,
                            title = application.getString(R.string.open_perm_name_cunchu),
                            subtitle = application.getString(R.string.open_perm_desc_cunchu),
                            permission = it
                    )
                }
                KeyedByteDecoder.decode(byteArrayOf(), 67) -> {
                    LinkSpec(
                            icon = R.drawable.open__icon_sheb,
                            title = application.getString(R.string.open_perm_name_shebei),
                            subtitle = application.getString(R.string.open_perm_desc_shebei),
                            permission = it
                    )
                }
                else -> {
                    // Any other name still gets a row that carries the permission, with icon 0 and
                    // empty title and subtitle.
                    LinkSpec(
                            icon = 0,
                            title = "",
                            subtitle = "",
                            permission = it
                    )
                }
            }
        }.toMutableList())

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
    }

    override fun onSetup() { }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class PermissionAdapter(context: Context, data: MutableList<LinkSpec>?)
        : BaseRecyclerAdapter<PermissionViewHolder, LinkSpec>(context, data) {

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            // A null item returns early, so the holder keeps whatever it showed before.
            holder.bind(getItem(position) ?: return)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            return PermissionViewHolder(DustViewHolder.inflate(inflater, parent, false))
        }

    }

    class PermissionViewHolder(binding: DustViewHolder): openViewHolder(binding) {

        override fun bindData(data: Any?, position: Int) {
            // data must be a LinkSpec; any other type, or null, makes the cast throw.
            bind(data as LinkSpec)
        }

        /**
         * executePendingBindings applies the item at once, so the row holds its content before
         * RecyclerView measures it.
         */
        fun bind(item: LinkSpec) {
            (binding as DustViewHolder).setItem(item)
            (binding as DustViewHolder).executePendingBindings()
        }

    }

}
