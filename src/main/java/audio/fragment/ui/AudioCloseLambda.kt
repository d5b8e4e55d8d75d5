/*
 * Closes the host activity of the audio fragment when invoked as a no-argument callback.
 */
package audio.fragment.ui

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class AudioCloseLambda(val audioFragment: AudioFragment) : Function0<Unit> {
    override fun invoke() {
        audioFragment.requireActivity().finish()
    }
}
