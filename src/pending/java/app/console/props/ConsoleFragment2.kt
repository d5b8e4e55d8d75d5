package app.console.props

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.console.config.ConfigBundle
import ads.report.ConfigProvider
import app.console.config.model.RemoteConfig
import app.console.databinding.ConsoleBinding
import app.sync.throttle.Constants
import app.config.DeviceCheck
import app.security.crypto.StringDecoder as TextCipher
import lib.state.StateHolder
import lib.storage.prefs.PrefsStore
import app.security.crypto.StringDecoder

/**
 * Console screen whose rows come from [buildItems]. The check box mirrors a stored preference.
 */
class ConsoleFragment2 : ConsoleBase() {

    private lateinit var binding: ConsoleBinding

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override suspend fun buildItems(): ArrayList<ConsoleBase.Row> {
        val list = ArrayList<ConsoleBase.Row>(2)
        addItem(list, TextItem())
        addItem(list, ValueItem())
        addItem(list, ClockItem())
        return list
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = ConsoleBinding.inflate(inflater, parent, false)
        binding.checkBox.isChecked = PrefsStore.getBoolean(Constants.windowKey, false)
        binding.checkBox.setOnCheckedChangeListener { _, checked -> PrefsStore.putBoolean(Constants.windowKey, checked) }
        return binding
    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Row showing the result of the device check.
     */
    class TextItem : ItemBase(label = TextCipher.decrypt(byteArrayOf(), 136)) {
        override suspend fun render(cached: ConfigBundle, state: RemoteConfig): CharSequence =
            DeviceCheck.isSupportedDevice().toString()
    }

    /**
     * Row rendered from the current [RemoteConfig].
     */
    abstract class ItemBase(label: CharSequence) : StateItem<RemoteConfig>(label)

    /**
     * Row showing a value of the current [RemoteConfig].
     */
    class ValueItem : ItemBase(label = TextCipher.decrypt(byteArrayOf(), 246)) {
        override suspend fun render(cached: ConfigBundle, state: RemoteConfig): CharSequence =
            state.twentyFifthLabel + ""
    }

    /**
     * Row showing the current value held by [StateHolder].
     */
    class ClockItem : ItemBase(label = StringDecoder.decode(byteArrayOf(), 21)) {
        override suspend fun render(cached: ConfigBundle, state: RemoteConfig): CharSequence =
            StateHolder.getInstance().current()?.toString().toString()
    }

    /**
     * Row that loads the current [ConfigBundle] and its config and renders them via [render];
     * a fallback text is shown when either is missing.
     */
    abstract class StateItem<F>(
        label: CharSequence
    ) : ConsoleBase.ConsoleItem(label) {

        /**
         * Produces the row text from the loaded [cached] bundle and its [state].
         */
        abstract suspend fun render(cached: ConfigBundle, state: F): CharSequence

        override suspend fun loadValue(): CharSequence {
            val bundle = ConfigProvider.currentBundle()
                ?: return TextCipher.decrypt(byteArrayOf(), 232)
            val config = bundle.seventhItems ?: return TextCipher.decrypt(byteArrayOf(), 196)
            return render(bundle, config as F)
        }
    }

    companion object
}
