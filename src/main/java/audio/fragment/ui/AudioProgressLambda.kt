/*
 * Forwards an integer index callback to the audio fragment, which starts its progress animation
 * for that index.
 */
package audio.fragment.ui

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class AudioProgressLambda(private val audioFragment: AudioFragment) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        audioFragment.startProgressAnimation(index)
    }
}
