/*
 * Drives the header of a junk-scan screen, driven by the state code carried in each AudioSettings
 * passed to bindData. createView inflates and binds the layout and must run before bindData,
 * because binding is only assigned there. Codes 100 and 101 start a looping Lottie scan animation,
 * 102 fills the title with a randomly chosen summary off the calling thread, and 105 shows the
 * result coloured by junk level. lastState and lastTotalSize carry each call's code and size into
 * the next call, which uses them to skip restarting the animation and to work out the freed
 * amount.
 */
package app.junk.scan.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import app.junk.R
import app.media.download.AudioSettings
import app.media.download.MenuSection
import app.storage.files.ScopeHelper
import app.junk.module.databinding.ScanHeaderBinding
import app.sort.model.ContactRecord
import app.fileuri.StorageUtils
import app.util.SizeFormatter
import app.common.ui.util.res.helper.ThemeResolver
import app.security.crypto.StringDecoder as StringDecryptor
import lib.binding.BindingUtils
import app.security.crypto.StringDecoder as TextDecoder
import kotlin.random.Random

class ScanHeaderContainer(context: Context, private val mode: Int, private val onFinished: () -> Unit) :
    BaseViewContainer<AudioSettings>(context) {

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tencent_clean_header, null, false)
        setView(view)
        // The !! throws if the bind returns null; rootView is the view just passed to setView.
        binding = BindingUtils.bind(rootView)!!
        binding.titleBar.titleBarRoot.setBackgroundResource(android.R.color.transparent)
        // The listener detaches every animator listener on the view once the animation ends or is
        // cancelled.
        binding.lottieScan.addAnimatorListener(ScanAnimationListener(binding.lottieScan))
        return rootView
    }

    /**
     * Size reported by the previous bindData call; code 105 takes it as the "before" figure.
     */
    private var lastTotalSize: Long = 0L
    private var lastState: Int = 0

    override fun bindData(context: Context, o: AudioSettings) {
        binding.titleBar.toolbar.apply {
            when (mode) {
                // Only modes 2 and 4 replace the toolbar title; any other mode keeps the one from
                // the layout.
                2 -> title = StringDecryptor.decrypt(byteArrayOf(), 253)
                4 -> title = TextDecoder.decode(byteArrayOf(), 1)
            }
            setNavigationOnClickListener {
                (context as? Activity)?.finish()
            }
        }
        when (o.volume) {
            100, 101 -> {
                // A previous code of 101 suppresses the restart, so a run of 101 updates keeps one
                // animation playing; 100, 100 restarts it each time.
                if (lastState != 101) {
                    binding.lottieScan.apply {
                        // -1 means repeat without end, and RESTART replays from the first frame on
                        // each loop.
                        repeatCount = -1
                        repeatMode = ValueAnimator.RESTART
                        imageAssetsFolder = animationAssets?.name
                        setAnimation(animationAssets?.street)
                        o0ooO0O()
                    }
                    binding.tvTitle.text = TextDecoder.decode(byteArrayOf(), 64)
                    binding.tvTip.visibility = View.GONE
                }
            }

            102 -> {
                ScopeHelper.launch {
                    o.effect?.let { updateSummary(it) }
                }
            }

            105 -> {
                val settings = o.effect
                val total = settings?.timestamp ?: 0L
                // With a previous total of 500,000,000 and a current one of 120,000,000, freed is
                // 380,000,000.
                val freed = lastTotalSize - total
                // the last item of type 1 decides the result level
                val checkSize = settings?.items?.lastOrNull {
                    it.type == 1
                }?.timestamp ?: 0L
                // Only ordinals 0, 1 and 2 are handled; any other level changes nothing here.
                when (TxUiHelper.getJunkLevel(checkSize).ordinal) {
                    0 -> showEmptyResult(total)
                    1 -> {
                        binding.headerBg.setBackgroundResource(ThemeResolver.getBackgroundRes(this.context))
                        binding.tvTitle.text = TxUiHelper.getCleanedText(freed, total)
                        binding.tvTip.text = TextDecoder.decode(byteArrayOf(), 69)
                    }

                    2 -> {
                        binding.headerBg.setBackgroundResource(R.color.cleanup_junk_waring)
                        binding.tvTitle.text = TxUiHelper.getCleanedText(freed, total)
                        binding.tvTip.text = StringDecryptor.decrypt(byteArrayOf(), 88)
                    }
                }
            }
        }
        // These are saved after the branches so that code 105 still reads the previous total
        // before it is overwritten.
        lastState = o.volume
        lastTotalSize = o.effect?.timestamp ?: 0L
    }

    fun showEmptyResult(total: Long) {
        binding.tvTitle.setText(StringDecryptor.decrypt(byteArrayOf(), 86))
        binding.tvTip.visibility = View.GONE
        // 1000 shl 10 is 1,024,000; a total of 500,000 is below that and fires onFinished, while
        // 2,000,000 is not.
        if (total < 1000L shl 10) {
            onFinished.invoke()
        }
    }

    fun updateSummary(section: MenuSection) {
        // Counts children across all items; a null items list or null children adds 0.
        val totalItemCount = section.items?.sumOf {
            it.children?.size ?: 0
        } ?: 0
        val subSize = section.timestamp
        val builder = SpannableStringBuilder()
        // The range gives 1, 2 or 3, so each call picks one of three summary styles at random.
        when ((1 until 4).random(Random.Default)) {
            1 -> {
                TxUiHelper.appendSizeText(builder, subSize)
            }

            2 -> {
                // 20971520 is 20 × 1024 × 1024, so 50 × 1024 × 1024 bytes yields 2; anything under
                // that block size falls back to the plain size text.
                val gbPart = subSize / 20971520L
                if (gbPart < 1) {
                    TxUiHelper.appendSizeText(builder, subSize)
                } else {
                    // Builds decoded text, the formatted size, a suffix and the block count, each
                    // coloured by Color.parseColor, which throws on a colour string it cannot
                    // parse.
                    builder.append(StringDecryptor.decrypt(byteArrayOf(), 183)).append(
                        StorageUtils.coloredText(
                            SizeFormatter.formatNumber(subSize) + SizeFormatter.formatUnit(subSize),
                            Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 127)),
                        )
                    ).append(
                        StorageUtils.coloredText(
                            TextDecoder.decode(byteArrayOf(), 69),
                            Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 41)),
                        )
                    ).append(StringDecryptor.decrypt(byteArrayOf(), 66)).append(
                        StorageUtils.coloredText(
                            TextDecoder.decode(byteArrayOf(), 62),
                            Color.parseColor(TextDecoder.decode(byteArrayOf(), 137)),
                        )
                    ).append(StorageUtils.coloredText(gbPart.toString(), Color.parseColor(TextDecoder.decode(byteArrayOf(), 224))))
                        .append(
                            StorageUtils.coloredText(
                                TextDecoder.decode(byteArrayOf(), 78),
                                Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 37)),
                            )
                        )
                }
            }

            3 -> {
                // This style shows the total child count and the free-space percentage instead of
                // a size.
                builder.append(StringDecryptor.decrypt(byteArrayOf(), 139)).append(
                    StorageUtils.coloredText(
                        totalItemCount.toString(),
                        Color.parseColor(TextDecoder.decode(byteArrayOf(), 217))
                    )
                ).append(
                    StorageUtils.coloredText(
                        TextDecoder.decode(byteArrayOf(), 155),
                        Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 80)),
                    )
                ).append(TextDecoder.decode(byteArrayOf(), 226)).append(
                    StorageUtils.coloredText(
                        TextDecoder.decode(byteArrayOf(), 42),
                        Color.parseColor(StringDecryptor.decrypt(byteArrayOf(), 205)),
                    )
                ).append(
                    StorageUtils.coloredText(
                        StorageUtils.freeSpacePercent().toString(),
                        Color.parseColor(TextDecoder.decode(byteArrayOf(), 115)),
                    )
                )
            }
        }
        // The title is replaced in one step after the builder is complete.
        binding.tvTitle.text = builder
    }

    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScanHeaderBinding
    private var animationAssets: ContactRecord? = null

    /**
     * Holds the view so it can strip listeners from it once the animation stops.
     */
    class ScanAnimationListener(private val view: LottieAnimationView) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // This removes all animator listeners on the view, this one included, not just the one
            // that fired.
            view.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
        }
    }
}
