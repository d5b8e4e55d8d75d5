/*
 * Shows the landing news section by looking up a fragment through DefaultFragmentController and
 * placing it in this fragment's news container, then sending one tracking event through
 * EventDispatcher that carries the current scene path. The view model is scoped to the host
 * activity, so the scene it reads is shared with other fragments built the same way.
 */
package app.scenes.landing.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.config.EventDispatcher
import app.scenes.LayoutIds
import app.scenes.ViewIds
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.security.crypto.Base64Decryptor
import app.storage.files.FragmentHelper
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel
import app.ui.fragment.DefaultFragmentController
import app.security.crypto.StringDecoder as KeyedByteDecoder

class NewsFragment : BaseBindingFragment<ViewDataBinding, ScenesViewModel>() {
    override fun getLayoutId(): Int {
        return LayoutIds.scenes_fragment_landing_content_news
    }

    override fun initView() {

    }

    override fun initData() {
        // When the lookup returns null, nothing is placed in the container and no event is sent.
        val findFragment = DefaultFragmentController.getInstance().findFragment(0, KeyedByteDecoder.decode(byteArrayOf(), 90))
        if (findFragment != null) {
            // Using childFragmentManager ties the nested fragment to this fragment's lifecycle
            // rather than the activity's.
            FragmentHelper.replaceFragment(childFragmentManager, findFragment, ViewIds.landing_content_news, KeyedByteDecoder.decode(byteArrayOf(), 43))
            val sceneInfo = viewModel.getScene().sceneInfo
            val params = HashMap<String, String>()
            params[KeyedByteDecoder.decode(byteArrayOf(), 171)] = Base64Decryptor.decryptBase64(byteArrayOf(), 63)
            // The scene path is the only entry taken from app state; the other keys and values
            // come from fixed decoder inputs.
            params[KeyedByteDecoder.decode(byteArrayOf(), 113)] = sceneInfo.path
            params[KeyedByteDecoder.decode(byteArrayOf(), 37)] = KeyedByteDecoder.decode(byteArrayOf(), 233)
            EventDispatcher.instance.trackWithParams(KeyedByteDecoder.decode(byteArrayOf(), 102), params)
        }
    }

    override fun onFirstVisible() {

    }

    override fun createViewModel(): ScenesViewModel {
        // Scoping to requireActivity() returns the same ScenesViewModel to every fragment of this
        // activity that asks for this class, and throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
