/*
 * Holds one phrase round as LiveData: the phrase state, selection, award, a result code and a
 * count of won rounds. Construction launches a cache refresh and a data load. A lazily built
 * GameController reports back through the Listener methods: onGameAward only logs, while finish
 * publishes the result and starts the next load after a win. An observer of resultState, such as
 * PhraseFragmentObserver, turns the code into an animation.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.di.component.AppComponentHolder
import com.mc.cpyr.common.base.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_phrase.core.GameController
import phrase.data.fetch.PhraseRepository
import app.binding.model.Label
import app.binding.model.PhraseState
import app.binding.model.Snapshot
import app.binding.model.TextRecord
import kotlinx.coroutines.delay

class PhraseViewModel : BaseViewModel(), GameController.Listener {

    /**
     * Passed to lazy, so the repository is built only when getAppComponent first reads the value.
     */
    private object PhraseViewModelObjectFactory : () -> PhraseRepository {
        override fun invoke(): PhraseRepository {
            return PhraseRepository()
        }
    }

    val appComponentLazy: Lazy<PhraseRepository> =
        lazy(PhraseViewModelObjectFactory)

    fun getAppComponent(): PhraseRepository {
        return appComponentLazy.value
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        init {
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 20)
        }
    }

    val phrases = MutableLiveData<PhraseState>()
    val selectedPhrase = MutableLiveData<Snapshot>()
    val currentAward = MutableLiveData<TextRecord>()
    /**
     * Holds 1 after a win and 2 after a loss; only finish writes it.
     */
    val resultState = MutableLiveData<Int>()
    /**
     * Starts at 0 and grows by one per won round.
     */
    val finishCount = MutableLiveData(0)

    var isReady = false

    /**
     * Volatile so the coroutine started in finish reads the latest value written from another
     * thread.
     */
    @Volatile
    var isWon = false

    /**
     * The controller is created, and this view model registered as its listener, only on the first
     * read of value; until then no callbacks arrive.
     */
    val viewModelLazy = lazy { GameController().apply { listener = this@PhraseViewModel } }

    init {
        launch(block = RefreshCacheLambda(this, null))
        launch(block = LoadDataLambda(this, null))
    }

    fun showToast(msg: String) {
        Toast.makeText(AppComponentHolder.baseAppComponent.context(), msg, Toast.LENGTH_SHORT)
            .show()
    }

    // 当前轮次的文案
    fun getCurrentPhrase(): Label? {
        // Returns null, after logging, while no phrase state has been posted yet.
        val tmpState = phrases.value ?: run {
            Log.i(
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 148),
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 56)
            )
            return null
        }
        // Returns the first tag whose text equals the state's text, or null if none matches.
        tmpState.tags.forEach {
            if (it.text == tmpState.text) return it
        }
        return null
    }

    override fun onGameAward(
        awardAmount: Float,
        awardType: Int,
        gameAwardType: GameAwardType
    ) {
        val tag = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 176)
        val builder = StringBuilder()
        builder.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 105))
        builder.append(awardAmount)
        O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.o00OOOo0(byteArrayOf(), 248, builder, awardType)
        Log.i(
            tag,
            builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 76))
                .append(gameAwardType).toString()
        )
    }

    override fun finish(remainingTime: Float) {
        Log.i(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 204),
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 90) + isWon +
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 135) + remainingTime
        )
        // Example: finish(3.5f) after a win posts 1, waits 300 ms, reloads and moves finishCount
        // from 0 to 1; finish(0f) after a win posts nothing and does not wait, but still reloads
        // and counts.
        launch(block = {
            if (remainingTime > 0) {
                resultState.setValue(if(isWon) 1 else 2)
                delay(300)
            }

            if(isWon) {
                this@PhraseViewModel.launch(block = LoadDataLambda(this@PhraseViewModel, null))
                // A null count is treated as 0 before adding one.
                finishCount.setValue((finishCount.value ?: 0) + 1)
            }
        })
    }
}
