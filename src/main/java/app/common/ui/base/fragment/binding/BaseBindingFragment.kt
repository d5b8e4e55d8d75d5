package app.common.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment base of the lock-screen pages: the subclass inflates its binding in the two-argument
 * onCreateView, the base keeps it (binding()) tied to the view's lifecycle, and calls onReady() when
 * the page is resumed and onHidden() when it is paused.
 */
abstract class BaseBindingFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun onReady()

    abstract fun onHidden()

    fun binding(): ViewDataBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onCreateView(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        onReady()
    }

    override fun onPause() {
        super.onPause()
        onHidden()
    }
}
