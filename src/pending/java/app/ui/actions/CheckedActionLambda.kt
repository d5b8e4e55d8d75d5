package app.ui.actions

import app.common.util.core.image.holder.GlideManagerHolder
import kotlin.jvm.internal.Lambda

// Callback that accepts a holder and does nothing with it.
object CheckedActionLambda : Lambda<Unit>(1), (GlideManagerHolder) -> Unit {
    override fun invoke(holder: GlideManagerHolder) {
    }
}
