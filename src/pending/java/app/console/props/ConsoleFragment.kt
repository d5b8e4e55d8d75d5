/*
 * Builds the console's item list from app assets and binds it to a titled recycler list.
 * buildConsoleItems lists an asset directory and reads an XML asset loader on the IO dispatcher.
 * It adds two value items only when the loader has entries, then one dash-split item per listed
 * name. Each item works out its displayed value later through resolveValue. createBinding must run
 * before onActivityCreated and getRecyclerView, since both read binding.
 */
package app.console.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.assets.XmlAssetLoader
import app.config.ConsoleLayouts
import app.console.databinding.ConsoleListBinding
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsoleFragment : ConsoleBase() {

    /**
     * Set only in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleListBinding

    override suspend fun buildConsoleItems(): ArrayList<Item> {
        val act = requireActivity()
        val dirs = withContext(Dispatchers.IO) {
            // A hidden string, decoded like every other one
            val bytes = byteArrayOf()
            act.assets.list(StringDecoder.decode(bytes, 184))
        }
        // The extra 2 slots leave room for the two asset value items; a null listing counts as 0.
        val out = ArrayList<Item>((dirs?.size ?: 0) + 2)
        val loader: XmlAssetLoader = XmlAssetLoader.AssetFileLoader(
            Base64Decryptor.decryptBase64(byteArrayOf(), 162),
            Base64Decryptor.decryptBase64(byteArrayOf(), 141)
        )
        val entries = withContext(Dispatchers.IO) { loader.getEntries() }
        // A null or empty entry set skips both asset items, so the list may hold only directory
        // names.
        if (!entries.isNullOrEmpty()) {
            out.addItem(AssetValueItem(Base64Decryptor.decryptBase64(byteArrayOf(), 193), loader, StringDecoder.decode(byteArrayOf(), 254)))
            out.addItem(AssetValueItem(Base64Decryptor.decryptBase64(byteArrayOf(), 219), loader, StringDecoder.decode(byteArrayOf(), 70)))
        }
        // A null listing adds nothing here.
        dirs?.forEach { out.addItem(DashSplitSequence(it)) }
        return out
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, ConsoleLayouts.ppp_layout_console_list, container, false, null)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 95))
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onRetry() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Splits at the first '-': keeps the head as the sequence and yields the tail.
    class DashSplitSequence(sequence: CharSequence) : ConsoleBase.ConsoleItem(sequence) {

        /**
         * Mutates sequence on a hit: for "abc-def-g", idx is 3, sequence becomes "abc" and "def-g"
         * is returned. A second call finds no dash in "abc" and returns EMPTY.
         */
        override suspend fun resolveValue(): CharSequence {
            val data = sequence
            val idx = data.indexOf('-')

            return if (idx != -1) {
                sequence = data.subSequence(0, idx)
                data.subSequence(idx + 1, data.length)
            } else {
                EMPTY
            }
        }
    }

    class AssetValueItem(
        sequence: CharSequence,
        val value: XmlAssetLoader,
        val key: String,
    ) : ConsoleBase.ConsoleItem(sequence) {

        /**
         * Reads the key from the shared loader on every call, so both asset items query the same
         * loaded entries.
         */
        override suspend fun resolveValue(): CharSequence =
            value.getValue(key)
    }

    companion object
}
