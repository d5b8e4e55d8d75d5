/*
 * Lets the user enter a hot-news keyword on a full-screen page and opens the news detail screen
 * for it. initData closes other tracked activities, makes the window edge-to-edge, schedules the
 * keyboard and prefills the input box from the intent. initListener hands this activity to the
 * save, editor-action and back listeners, and submitInput turns the typed text into a tag before
 * launching the detail screen.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.autosize.lifecycle.ActivityTracker
import app.ui.fragment.LabelledFragment
import app.base.ui.ApiViewModel
import app.base.ui.DefaultApiViewModel
import app.core.base.ui.vm.BaseVmActivity
import app.core.news.hot.R
import app.core.news.hot.databinding.ActivityHotInputBinding
import app.news.hot.ui.BackClickListener
import app.news.hot.ui.EditorActionListener
import app.news.hot.ui.SaveWidgetClickListener
import app.news.hot.ui.ShowKeyboardRunnable
import app.feed.cpu.listener.SdkBootstrap
import com.qq.e.base.IBase
import app.news.detail.NewsDetailActivity

class HotInputActivity : BaseVmActivity<ActivityHotInputBinding>(), IBase {
    companion object {
        @JvmField
        val DEFAULT_ANIMATION_DURATION_MS: Int = 0

        init {
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 232)
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the delayed keyboard runnable runs on the UI thread.
     */
    private val handler = Handler()

    override fun initData(savedInstanceState: Bundle?) {
        // Close every other tracked activity
        for (activity in ActivityTracker.instance.activities) {
            if (activity != this) {
                activity.finish()
            }
        }
        // The keyboard is requested 500 ms later instead of at once, after the window set-up below
        // has been applied.
        handler.postDelayed(ShowKeyboardRunnable(this), 500L)
        actionBar?.hide()
        supportActionBar?.hide()
        val window = this.window
        window.statusBarColor = 0
        // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = 1280
        // Cutout mode exists only from API 28, so older devices keep the default layout around the
        // notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
        val intent = this.intent
        val hotTitle = intent?.getStringExtra(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 49))
                ?: ""
        LabelledFragment.DEFAULT.log(
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 105), o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 85) + hotTitle
        )
        binding.inputEdit.setText(hotTitle)
        // Puts the cursor after the prefilled title; empty or null text gives position 0.
        binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_hot_input
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun initListener() {
        binding.saveButton.setOnClickListener(SaveWidgetClickListener(this))
        binding.inputEdit.setOnEditorActionListener(EditorActionListener(this))
        binding.backButton.setOnClickListener(BackClickListener(this))
    }

    override fun start() {
    }

    /**
     * Returns false and shows a short toast when composeTag yields null or empty, leaving the
     * screen open. Otherwise it starts NewsDetailActivity with the raw keyword and the tag, then
     * returns true.
     */
    fun submitInput(): Boolean {
        val keyword = binding.inputEdit.text.toString()
        val hotType = SdkBootstrap.composeTag(keyword)
        if (hotType.isNullOrEmpty()) {
            Toast.makeText(this, O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 247), Toast.LENGTH_SHORT).show()
            return false
        }
        NewsDetailActivity.startActivity(this, keyword, hotType, 2, null)
        return true
    }



}
