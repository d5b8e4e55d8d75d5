package app

import cn.mandroidtwo.igctsfun.R

/** View ids of the app package's list rows under the names their code uses; they point at R. */
object ToolsViewModelFactory {
    @JvmField val audio_do = R.id.audio_do
}
