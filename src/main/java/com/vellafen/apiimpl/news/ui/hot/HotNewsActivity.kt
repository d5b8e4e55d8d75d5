/*
 * Shows a hot-news list by placing one HotNewsFragment over the whole content area, built from a
 * title taken from the launching intent; onNewIntent reruns initData so a reused instance swaps in
 * a fresh fragment.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import app.storage.files.FragmentHelper
import app.ui.fragment.LabelledFragment
import app.image.log.Logger
import app.base.ui.BaseActivity
import app.news.hot.ui.HotNewsFragment

class HotNewsActivity : BaseActivity() {
    companion object {
        init {
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 222)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no intent or no extra the title becomes an empty string, so the fragment never
        // receives null.
        val hotTitle = intent?.getStringExtra(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 249))
                ?: ""
        Logger.log(LabelledFragment,
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 176), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 7) + hotTitle
        )
        // Replacing rather than adding keeps a single fragment in the content container each time
        // initData runs again.
        FragmentHelper.replaceFragment(
            supportFragmentManager,
            HotNewsFragment.newInstance(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 222), hotTitle),
            android.R.id.content, ""
        )
    }


    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData(null)
    }

    override fun start() {
    }

}
