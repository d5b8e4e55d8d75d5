package app.deeplink.viewmodel

import java.util.Objects
import androidx.arch.core.util.Function as ooO0o0oO

// Maps the stored mode (1..3) to a scale factor; any other mode uses 1.2.
class ScaleMapper(val viewModel: LinkViewModel) : ooO0o0oO<Int, Float> {
    override fun apply(state: Int): Float {
        Objects.requireNonNull(viewModel)
        val scale: Float
        when (state) {
            1 -> scale = 1.0f
            2 -> scale = 1.2f
            3 -> scale = 1.3f
            else -> scale = 1.2f
        }

        return java.lang.Float.valueOf(scale)
    }
}
