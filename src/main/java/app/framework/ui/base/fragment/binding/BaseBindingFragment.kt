package app.framework.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Fragment base of the popup scene page: the subclass inflates its binding in inflateBinding, the base keeps it
 * as [binding], calls initData() once the view exists and onFirstVisible() the first time the page is resumed.
 */
abstract class BaseBindingFragment : Fragment() {

    lateinit var binding: ViewDataBinding

    private var firstVisibleDone = false

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initData()

    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!firstVisibleDone) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }
}
