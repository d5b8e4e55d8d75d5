/*
 * Routable provider contract: one call turns six strings into a nullable fragment handler, one
 * maps a fragment to a nullable fragment, and one takes a context, three strings and a flag.
 */
package com.tz.gg.thrid.ttnews

import app.fragment.handler.FragmentHandler

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {
    fun buildNewsUrl(element: String, element2: String, element3: String, element4: String, element5: String, element6: String): FragmentHandler?
    fun getNewsFragment(chain: Fragment): Fragment?
    fun openNews(context: Context, element: String, element2: String, element3: String, loaded: Boolean)
}
