/*
 * Routed fragment that wraps another routed web page fragment under a toolbar: the router fills
 * title, webUrl and extJs from the arguments, the toolbar shows the title, and the inner fragment,
 * given the URL and script, is placed in the content container through the child fragment manager.
 */
package com.tz.gg.pipe.web

import androidx.fragment.app.Fragment as WebPageFragment
import app.lib.arch.core.mvvm.page.HostActivity
import app.base.kit.ui.page.fragment.BaseBindingFragment
import app.common.core.pipe.databinding.PiLayoutWebEmbedBinding
import app.common.core.pipe.LayoutIds
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.crypto.StringDecoder as ByteStringDecoder
import lib.fragment.core.TransactionRecord
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Holds its default until inject runs, after which it is the title argument, or null if that
     * key is absent.
     */
    @JvmField
    @Autowired(name = "title", required = false)
    var pageTitle: String? = ""

    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extraScript: String? = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the toolbar and the inner fragment read the three fields; the back
        // button only acts when the activity is a HostActivity.
        Router.getInstance().inject(this)

        (requireBinding() as PiLayoutWebEmbedBinding).toolbar.title = pageTitle
        (requireBinding() as PiLayoutWebEmbedBinding).toolbar.setNavigationOnClickListener {
            (activity as? HostActivity)?.navigateBack()
        }

        // The navigation result is cast to a Fragment, so a route yielding anything else throws
        // ClassCastException.
        val webFrg = Router.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 185))
            .withString(KeyedByteDecoder.decode(byteArrayOf(), 248), webUrl)
            .withString(ByteStringDecoder.decode(byteArrayOf(), 37), extraScript)
            .navigation() as WebPageFragment

        val ft = childFragmentManager
        val adapter = TransactionRecord(ft)
        // Puts the inner fragment in the binding's content container under a tag in the child
        // fragment manager, and commit then applies it.
        adapter.addOperation(
            (requireBinding() as PiLayoutWebEmbedBinding).contentContainer.id,
            webFrg,
            KeyedByteDecoder.decode(byteArrayOf(), 197),
            1
        )
        adapter.commit()
    }

    override fun initViews() {
    }

    /**
     * Inflates without attaching to the container; the casts to PiLayoutWebEmbedBinding above rely
     * on this layout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<PiLayoutWebEmbedBinding>(
            inflater,
            LayoutIds.pi__layout_web_embed,
            container,
            false,
            null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
