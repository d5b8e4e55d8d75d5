/*
 * Callback that receives a loaded Lottie composition, logs, clears Lottie's caches, picks an image
 * asset folder at random and plays the composition on the fragment's Lottie view.
 */
package module.scratchers.listener

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import module.common.log.AppLogger
import java.util.Objects
import kotlin.random.Random

class MirorioResetAction(
    val holder: MirorioFragment
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a LottieComposition, and any other type throws ClassCastException.
        val composition = p1 as LottieComposition
        AppLogger.log(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 118))
        val context = holder.requireContext()
        // Clears Lottie's task cache, composition cache and network cache folder (with the files in it)
        LottieCompositionFactory.clearCache(context)
        // Throws NullPointerException when the fragment's view model is null, before the Lottie
        // view is touched.
        Objects.requireNonNull(holder.viewModel)
        // The index runs from 0 to 5 inclusive. Indices 0 to 4 each set a different asset folder,
        // while 5 matches no branch and leaves the folder already set.
        val index = (0..5).random(Random)
        when (index) {
            0 -> holder.binding.content.lottieView.imageAssetsFolder =O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 62)
            1 -> holder.binding.content.lottieView.imageAssetsFolder = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 164)
            2 ->  holder.binding.content.lottieView.imageAssetsFolder = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 103)
            3 -> holder.binding.content.lottieView.imageAssetsFolder = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 146)
            4 ->  holder.binding.content.lottieView.imageAssetsFolder =o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 253)
        }
        holder.binding.content.lottieView.composition = composition
        holder.binding.content.lottieView.playAnimation()
        return Unit
    }

}
