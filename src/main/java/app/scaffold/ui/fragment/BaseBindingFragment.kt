package app.scaffold.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment base of the splash ad page: the subclass inflates its binding in onCreateBinding, the base
 * keeps it for requireBinding() and calls onResumeFragment() on each resume.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    private var binding: B? = null

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    fun requireBinding(): B = checkNotNull(binding)

    open fun onResumeFragment() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = onCreateBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onResume() {
        super.onResume()
        onResumeFragment()
    }
}
