/*
 * Handles each emitted AudioSettings value by storing it on the HomeHeaderFragment and branching
 * on its volume code. Code 105 passes the effect to the fragment's cache-size update. Code 102
 * launches LoadHeaderCoroutine through ScopeHelper. Codes 100 and 101 fill the header views
 * directly through the binding. Any other code makes the fragment call showCleanEmpty.
 */
package app.home.header

import android.graphics.Color
import androidx.lifecycle.Observer
import app.common.format.text.size.ThemeResolver
import app.context.AppContext
import app.media.download.AudioSettings
import app.storage.files.ScopeHelper
import app.main.ui.home.Ids
import app.ui.ids.databinding.AbstractHomeBinding
import app.security.crypto.StringDecoder as ByteStrings

class HomeStateObserver<T>(@JvmField val presenter: HomeHeaderFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The unchecked cast means this observer only works when the observed source emits
        // AudioSettings; any other type throws ClassCastException here.
        val settings = t as AudioSettings
        // Both fields are written before branching, so the fragment holds the new settings and
        // code in every branch, including the coroutine started below.
        presenter.cacheInfo = settings
        presenter.clickAction = settings.volume

        if (settings.volume == 105 
        ) {
            HomeHeaderFragment.updateCacheSize(presenter, settings.effect)
        } else {
            if (settings.volume != 102 
            ) {
                if (settings.volume == 100 
                    || settings.volume == 101 
                ) {
                    val cleanEffect = settings.effect

                    val binding = presenter.binding as AbstractHomeBinding
                    val contentLayout = binding.contentLayout

                    // 0 is View.VISIBLE and 8 is View.GONE, so the content layout is shown and the
                    // top bar hidden.
                    contentLayout.setVisibility(0)

                    val topBar = binding.topBar
                    topBar.setVisibility(8)

                    val loadingFrame = binding.loadingFrame
                    val backgroundDrawable = AppContext.getResources2().getDrawable(Ids.img_home_clear, null)
                    loadingFrame.setBackground(backgroundDrawable)
                    loadingFrame.setVisibility(0)

                    val titleText = binding.titleText
                    titleText.setText(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 146))

                    val footerText = binding.footerText
                    footerText.setText(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 6))

                    val hintText = binding.hintText
                    val formatter = ThemeResolver.SizeFormatter
                    
                    // A null effect falls back to 0L, so the hint and action texts still receive a
                    // formatted value from formatValue(0L) and formatUnit(0L) instead of keeping
                    // their old text.
                    val tempStorage = if (cleanEffect != null) cleanEffect.timestamp else 0L
                    val tempFormatted = formatter.formatValue(tempStorage)
                    hintText.setText(tempFormatted)

                    val actionText = binding.actionText
                    val percent = formatter.formatUnit(if (cleanEffect != null) cleanEffect.timestamp else 0L)
                    actionText.setText(percent)

                    val color = ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 14)
                    // The same decoded string colors the title, hint and action texts;
                    // Color.parseColor throws IllegalArgumentException if it is not a recognized
                    // color string.
                    titleText.setTextColor(Color.parseColor(color))

                    hintText.setTextColor(Color.parseColor(color))

                    actionText.setTextColor(Color.parseColor(color))

                    titleText.setTextColor(Color.parseColor(color))

                    val frameContainer = binding.frameContainer
                    val background2 = AppContext.getResources2().getDrawable(Ids.bg_circle, null)
                    frameContainer.setBackground(background2)
                }
            } else {
                val browser2 = settings
                val scopeHelper = ScopeHelper
                // Code 102 does no view work on this path; it only hands this observer and the
                // settings to the launched coroutine.
                val launchCoroutine = LoadHeaderCoroutine(this, browser2, null)
                scopeHelper.launch(launchCoroutine)
            }
            
            // any state other than 100, 101, 102 and 105
            if (settings.volume != 102 
                && settings.volume != 100 
                && settings.volume != 101 
                && settings.volume != 105 
            ) {
                // This check sits inside the non-105 branch, so code 105 never reaches
                // showCleanEmpty, even though the condition also lists it.
                presenter.showCleanEmpty()
            }
        }
    }
}
