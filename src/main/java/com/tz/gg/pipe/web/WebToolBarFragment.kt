/*
 * Shows a toolbar page whose title comes from route parameters kept in a shared holder. The
 * binding supplies the toolbar layout. Once the activity exists, the fragment reads the
 * parameters, copies their group text into title and the toolbar, and makes the navigation icon
 * close the host activity.
 */
package com.tz.gg.pipe.web

import app.util.CoroutineUtils
import app.base.kit.ui.page.fragment.BaseBindingFragment
import app.webview.client.RouteHelper
import app.base.route.params.RouteParamStore as ArgsHolder
import app.feature.shared.web.R
import app.feature.shared.web.databinding.WebToolbarBinding
import app.security.crypto.StringDecoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

@Route(
   path = "/pipe/sense/webToolbar"
)
class WebToolBarFragment : BaseBindingFragment<ViewDataBinding>() {
   /**
    * Exposed as a plain Java field, and stays empty unless the route parameters are found.
    */
   @JvmField
   var title: String = ""

   override fun onDestroyView() {
      super.onDestroyView()
   }

   override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
      // Inflated without attaching to group, since the fragment framework adds the returned root
      // itself.
      val binding = DataBindingUtil.inflate<WebToolbarBinding>(inflater, R.layout.pi__layout_web_toolbar, group, false)
      return binding
   }

   override fun initViews() {
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      // Lazily create the shared argument holder.
      if (ArgsHolder.instance == null) {
         ArgsHolder.instance = ArgsHolder()
      }
      val holder = ArgsHolder.instance!!
      // A null argument ends setup here, leaving title empty and the navigation icon without a
      // listener.
      val params = CoroutineUtils.readArgument(holder, StringDecoder.decode(byteArrayOf(), 77)) as RouteHelper.RouteParams?
         ?: return
      this.title = params.group
      val toolbar = (requireBinding() as WebToolbarBinding).toolbar
      toolbar.title = this.title
      (requireBinding() as WebToolbarBinding).toolbar.setNavigationOnClickListener {
         activity?.finish()
      }
   }
}
