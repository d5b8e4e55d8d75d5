package app.landing.header

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config.EventDispatcher
import app.di.component.AppComponentHolder
import app.util.SizeFormatter
import app.storage.files.PrefsHelper as PrefsStore
import app.ui.binding2.BaseBindingFragment
import app.scenes.observer.ScenesViewModel as LandingViewModel
import app.lottie.overlay.LottieOverlay
import app.scenes.main.R
import app.scenes.main.databinding.ReportBinding
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class LandingReportFragment : BaseBindingFragment<ReportBinding, LandingViewModel>() {

    /**
     * Holds the view that showOver returns, so that a later layout pass or onDestroyView can take
     * it off its parent again; it stays null until the guide is shown.
     */
    var overlayView: View? = null

    private val overlay: LottieOverlay by lazy { LottieOverlay() }

    /**
     * Scoped to this fragment, so it is kept across configuration changes but is not shared with
     * the activity-scoped screen view model from createViewModel.
     */
    private val reportViewModel: CacheConfig by lazy {
        ViewModelProvider(this).get(CacheConfig::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_report
    }

    override fun initView() {
        // toLong throws NumberFormatException if the description text is not a plain integer, so
        // this screen needs a numeric description.
        val initialTotalEntries = (viewModel as ScenesViewModel).sceneResources.description.toString().toLong()
        // unitMillis keeps the raw total, and initData reads it from here. The LiveData below gets
        // the larger of this total and the stored one, so the two values can differ.
        reportViewModel.unitMillis = initialTotalEntries
        reportViewModel.entries.value = getEntries(initialTotalEntries)
        // Each new value of entries rebuilds the total-size label as fixed text, the formatted
        // number, its unit and fixed text again.
        reportViewModel.entries.observe(this, Observer { totalEntries ->
            val formatted = SizeFormatter.formatValue(totalEntries)
            val unit = SizeFormatter.formatUnit(totalEntries)
            binding.tvTotalSize.text = buildString {
                append(Base64Decryptor.decryptBase64(byteArrayOf(), 240))
                append(formatted)
                append(unit)
                append(Base64Decryptor.decryptBase64(byteArrayOf(), 180))
            }
        })
    }

    override fun initData() {
        EventDispatcher.openPage(Base64Decryptor.decryptBase64(byteArrayOf(), 79))
        val sceneTitle = (viewModel as ScenesViewModel).sceneResources.title
        // Uses one fixed title when the scene title equals a given string. Any other title gets a
        // fixed suffix added.
        val title = if (Base64Decryptor.decryptBase64(byteArrayOf(),22) == sceneTitle) Base64Decryptor.decryptBase64(byteArrayOf(),150)
        else sceneTitle.toString() + Base64Decryptor.decryptBase64(byteArrayOf(), 131)
        binding.tvTitle.text = title

        val baseSize = reportViewModel.unitMillis
        val baseSizeStr = SizeFormatter.formatValue(baseSize)
        val baseSizeUnit = SizeFormatter.formatUnit(baseSize)
        binding.tvSize.text = "$baseSizeStr$baseSizeUnit${Base64Decryptor.decryptBase64(byteArrayOf(),103)}"

        // Divides by a random factor in [4, 5), so the result lies between about a fifth and a
        // quarter of the base size. For example, 100,000,000 gives a value from just over
        // 20,000,000 up to 25,000,000.
        val pressureSize = (baseSize / (4 + Math.random())).roundToLong()
        val pressureSizeStr = SizeFormatter.formatValue(pressureSize)
        val pressureSizeUnit = SizeFormatter.formatUnit(pressureSize)
        binding.tvPressureSize.text = "$pressureSizeStr$pressureSizeUnit${Base64Decryptor.decryptBase64(byteArrayOf(),200)}"

        val humanReadableMid = reportViewModel.formatElapsed(reportViewModel.sizeMid.toLong())
        val humanReadableLow = reportViewModel.formatElapsed(reportViewModel.sizeLow.toLong())
        val humanReadableHigh = reportViewModel.formatElapsed(reportViewModel.sizeHigh.toLong())

        binding.tvSizeMid.text = StringBuilder().apply {
            append(ooO0o0oO.oo000oo0(byteArrayOf(),157))
            append(humanReadableMid)
        }.toString()
        binding.tvSizeLow.text = StringBuilder().apply {
            append(ooO0o0oO.oo000oo0(byteArrayOf(),195))
            append(humanReadableLow)
        }.toString()
        binding.tvSizeHigh.text = StringBuilder().apply {
            append(Base64Decryptor.decryptBase64(byteArrayOf(),164))
            append(humanReadableHigh)
        }.toString()

        // A block is 1024 * 1024 * 8 = 8,388,608. The bands are 0–1, 1–4, 4–10, 10–20, 20–50,
        // 50–100, 100–200 and 200–500 blocks. They map to scores from 0–10 up to 85–98.
        val totalSize = reportViewModel.unitMillis
        // Piecewise score: each size range (counted in 8 MiB blocks) is spread linearly over its own score band
        val sizeSound = when {
            totalSize in 0..1024 * 1024 * 8 -> {
                val range: Float = totalSize.toFloat() / (1024 * 1024 * 8)
                val mmScore = (range * 10f + 0f).roundToInt()
                mmScore.toString()
            }
            // Worked example: 16,777,216 is 2 blocks. That gives range = (2 − 1) / 3 ≈ 0.333 and a
            // score of 3.33 + 10 = 13.33, which rounds to 13.
            totalSize in 1024 * 1024 * 8 + 1..1024 * 1024 * 8 * 4 -> {
                val range: Float = (totalSize - 1024 * 1024 * 8).toFloat() / (1024 * 1024 * 8) / 3
                val mmScore = (range * 10f + 10f).roundToInt()
                mmScore.toString()
            }
            totalSize in 1024 * 1024 * 8 * 4 + 1..1024 * 1024 * 8 * 10 -> {
                val range: Float = (totalSize - 1024 * 1024 * 8 * 4).toFloat() / (1024 * 1024 * 8) / 6
                val mmScore = (range * 10f + 20f).roundToInt()
                mmScore.toString()
            }
            totalSize in 1024 * 1024 * 8 * 10 + 1..1024 * 1024 * 8 * 20 -> {
                val range: Float = (totalSize - 1024 * 1024 * 8 * 10).toFloat() / (1024 * 1024 * 8) / 10
                val mmScore = (range * 10f + 30f).roundToInt()
                mmScore.toString()
            }
            totalSize in 1024 * 1024 * 8 * 20 + 1..1024 * 1024 * 8 * 50 -> {
                val range: Float = (totalSize - 1024 * 1024 * 8 * 20).toFloat() / (1024 * 1024 * 8) / 30
                val mmScore = (range * 10f + 40f).roundToInt()
                mmScore.toString()
            }
            totalSize in 1024 * 1024 * 8 * 50 + 1..1024 * 1024 * 8 * 100 -> {
                val range: Float = (totalSize - 1024 * 1024 * 8 * 50).toFloat() / (1024 * 1024 * 8) / 25
                val mmScore = (range * 10f + 50f).roundToInt()
                mmScore.toString()
            }
            totalSize in 1024 * 1024 * 8 * 100 + 1..1024 * 1024 * 8 * 200 -> {
                val range: Float = (totalSize - 1024 * 1024 * 8 * 100).toFloat() / (1024 * 1024 * 8) / 100
                // This band and the next one use wider score steps (15 and 13) in place of 10, so
                // the top of this band reaches 85.
                val mmScore = (range * 15f + 70f).roundToInt()
                mmScore.toString()
            }
            // The 300-block term is written as Long because 1024 * 1024 * 8 * 300 is larger than
            // Int.MAX_VALUE. The start of the band still fits in Int, since 200 blocks is
            // 1,677,721,600.
            totalSize in 1024 * 1024 * 8 * 200 + 1..1024L * 1024 * 8 * 200 + 1024L * 1024 * 8 * 300 -> {
                val range: Float = (totalSize - 1024 * 1024 * 8 * 200).toFloat() / (1024 * 1024 * 8) / 300
                val mmScore = (range * 13f + 85f).roundToInt()
                mmScore.toString()
            }
            else -> ooO0o0oO.oo000oo0(byteArrayOf(),174)
        }

        binding.tvScore.text = StringBuilder().apply {
            append(Base64Decryptor.decryptBase64(byteArrayOf(),175))
            append(sizeSound)
            append(ooO0o0oO.oo000oo0(byteArrayOf(),77))
        }.toString()

        if (ScenesManager.getInstance().isSceneGuide()) {
            binding.layoutGuide.visibility = View.VISIBLE
            // pickRandomIds may return null, and then the recommendation stays null. An empty list
            // instead makes get(0) throw.
            val recommendType = (viewModel as ScenesViewModel).getScene().pickRandomIds()?.get(0)
            val recommendName = recommendType?.let {
                (viewModel as ScenesViewModel).getScene().getSceneName(it)
            }
            binding.tvRecommend.text = recommendName
            binding.tvRecommend.setOnClickListener(RecommendClickListener(this, recommendType))
            // The overlay needs the measured positions of the views it covers
            binding.tvRecommend.doOnLayout {
                // Removes any overlay from an earlier pass before adding a new one, so overlays do
                // not pile up.
                overlay.removeFromParent(overlayView)
                val resources = AppComponentHolder.baseAppComponent.context().resources
                overlayView = overlay.showOver(
                    binding.layoutGuide,
                    binding.layoutHeader,
                    20,
                    (resources.displayMetrics.density * -30.0f + 0.5f).toInt(),
                    100.0f
                )
            }
        }
    }

    // Returns the stored total when it is larger, otherwise stores the new total
    private fun getEntries(totalEntries: Long): Long {
        // Reads with a default of 0, so when nothing is stored yet, any non-negative total goes to
        // the else branch and is written.
        val cachedTotalEntries = PrefsStore.getLong(Base64Decryptor.decryptBase64(byteArrayOf(),144), 0.toLong())
        // Only a strictly larger stored value wins. An equal value also goes to the else branch
        // and writes the total again.
        if (cachedTotalEntries > totalEntries) {
            return cachedTotalEntries
        } else {
            PrefsStore.putLong(Base64Decryptor.decryptBase64(byteArrayOf(),251), totalEntries)
            return totalEntries
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the overlay after the view is torn down, so the overlay does not stay attached
        // once the binding's views are gone.
        overlay.removeFromParent(overlayView)
    }

    override fun createViewModel(): LandingViewModel {
        // Scoped to the hosting activity, so other fragments of that activity that use the same
        // factory get this same instance.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun onFirstVisible() {}
}
