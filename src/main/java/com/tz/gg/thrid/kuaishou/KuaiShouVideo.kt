/*
 * Routable provider contract that yields a nullable fragment supplier for a context and a Triple.
 */
package com.tz.gg.thrid.kuaishou

import app.assets.model.Triple
import app.fragment.factory.FragmentSupplier

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {
    fun loadVideo(context: Context, triple: Triple): FragmentSupplier?
}
