package app.ui.anim

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.MutableLiveData as oo0o0O0O

object ZoomConfigLambda : Lambda<Unit>(1), Function1<oo0o0O0O<*>, Unit> {
    // No extra setup is applied to the data for the zoom animation.
    override fun invoke(data: oo0o0O0O<*>) { }
}
