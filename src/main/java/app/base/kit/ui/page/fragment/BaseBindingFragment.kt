package app.base.kit.ui.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.common.ui.state.PageViewModel

/**
 * Fragment base of the plaque ad page: the subclass inflates its binding in createBinding, the base keeps it
 * for requireBinding(), calls initViews() then initData() once the view exists, and gives a scope that ends with
 * the view; pageViewModel's ready state turns true when the page is first resumed.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {

    private var binding: B? = null

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): B

    abstract fun initViews()

    open fun initData() {}

    val pageViewModel = PageViewModel()

    fun requireBinding(): B = checkNotNull(binding)

    fun uiScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    override fun onResume() {
        super.onResume()
        pageViewModel.readyState.onNext(true)
    }
}
