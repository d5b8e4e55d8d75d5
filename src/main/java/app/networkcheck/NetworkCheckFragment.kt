/*
 * Shows a network check screen whose count label follows the view model's host results and whose
 * underlined link opens another route carrying those results. The view model comes from an
 * activity-scoped provider, so the RouteArgsLambda given to navigation reads the same hostResults
 * that the observer displays.
 */
package app.networkcheck

import android.graphics.Paint
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding.NetworkCheckBinding2
import app.network.connectivity.navigateWithParamCallback
import app.ads.view.click.setOnDebouncedClick
import app.scenes.lib.ui.scene.tools.networkcheck.NetworkCheckViewModelFactory as BaseDialog
import app.security.crypto.Base64Decryptor
import app.ui.binding2.BaseBindingFragment
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class NetworkCheckFragment : BaseBindingFragment<NetworkCheckBinding2, NetworkCheckViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.scenes_fragment_landing_header_network_check

    override fun observeViewModel() {

        super.observeViewModel()
        // The label is rebuilt on each emission from two fixed strings around the list size, and
        // shows DEFAULT_VALUE 0 when the list is null.
        viewModel.hostResults.observe(viewLifecycleOwner) { results ->
            binding.resultCountText.text = StringBuilder()
                .append (ooO0o0oO.oo000oo0(byteArrayOf(), 156))
                .append(results?.size ?: DEFAULT_VALUE )
                .append (ooO0o0oO.oo000oo0(byteArrayOf(), 238))
                .toString()
        }

    }



    override fun initData() {
        binding.linkText.text = ooO0o0oO.oo000oo0(byteArrayOf(), 121)

        // Assigning flags replaces every other paint flag instead of adding underline to them.
        binding.linkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.linkText.setOnDebouncedClick {
            navigateWithParamCallback(requireContext(), ooO0o0oO.oo000oo0(byteArrayOf(), 230), Base64Decryptor.decryptBase64(byteArrayOf(), 160),   RouteArgsLambda(this@NetworkCheckFragment))
        }
    }

    override fun createViewModel(): NetworkCheckViewModel {
        val factory = BaseDialog()
        // Scoping to the activity lets other screens in the same activity share this view model
        // instance.
        val owner = requireActivity()
        return ViewModelProvider(owner, factory).get(NetworkCheckViewModel::class.java)
    }


    override fun initView() {

    }

    override fun onFirstVisible() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
