/*
 * Fills an EmbedWebFragment's three routed fields from its arguments Bundle when the router
 * injects it.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Autowired helper for EmbedWebFragment
 */
class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        Router.getInstance().navigation(SerializationService::class.java)
    // Throws if the target is not an EmbedWebFragment or has null arguments; a missing key makes
    // getString return null, replacing the field's default.
    val t: EmbedWebFragment = target as EmbedWebFragment
    t.pageTitle = t.arguments!!.getString(ByteStringDecoder.decode(byteArrayOf(), 146))
    t.webUrl = t.arguments!!.getString(KeyedByteDecoder.decode(byteArrayOf(), 222))
    t.extraScript = t.arguments!!.getString(KeyedByteDecoder.decode(byteArrayOf(), 151))
  }

}
