/*
 * Handles one answer submission. The data source is asked to accept the phrase title and the
 * chosen text. Only if it accepts are the selected phrase's counters raised, stored in stats, and
 * passed with an amount and award type to the reward claimer. If it refuses, a toast is shown
 * instead, and both paths then clear isReady.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import androidx.fragment.app.FragmentActivity
import app.config.EventDispatcher
import app.award.info.ProgressTracker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.binding.model.Label
import app.binding.model.TextRecord
import app.security.crypto.StringDecoder as ByteStrings

/**
 * Submits the chosen answer, updates the counters of the selected phrase and shows the reward
 * (gold for a correct answer, a gift bag otherwise).
 */
internal suspend fun PhraseViewModel.rewardClaimLambda(
    phraseRecord: TextRecord,
    phraseItem: Label,
    activity: FragmentActivity,
) {
    if (appComponent.dataSource.requestPhrase(
            phraseText = phraseRecord.title,
            phraseTranslation = phraseItem.text
        )
    ) {
        val isCorrect = phraseRecord.title == phraseItem.text

        selectedPhrase.value?.let { phrase ->
            val m = phrase.metrics
            // Width counts every attempt, while height, depth and minor count correct answers
            // only.
            m.width++
            if (isCorrect) {
                m.height++
                m.depth++
            }

            val p = phrase.position
            p.major++
            if (isCorrect) {
                p.minor++
            }

            appComponent.stats.recordMetrics(phrase.metrics)
            appComponent.stats.recordPosition(phrase.position)
            selectedPhrase.value = phrase
        }

        if (!isCorrect) {
            EventDispatcher.instance.track(ByteStrings.decode(byteArrayOf(), 99))
        }

        val rewardClaimer = rewardClaimer
        // Remaining items are size minus the already raised width, so size 10 and width 3 give 7,
        // or 0 when no phrase is selected.
        val itemsLeft =
            selectedPhrase.value?.run { metrics.size - metrics.width } ?: 0
        rewardClaimer.getAwardName()
        // Progress advances only for a correct answer with items left; otherwise the amount is
        // 0.0.
        val awardAmount = if (isCorrect && itemsLeft > 0) {
            ProgressTracker.instance.advanceProgress()
        } else 0.0f

        if (isCorrect) {
            rewardClaimer.awardType = GameAwardType.GOLD
        } else {
            rewardClaimer.awardType = GameAwardType.GIFTBAG
        }
        rewardClaimer.callback
            ?.onAwarded(awardAmount, itemsLeft, rewardClaimer.awardType)
        rewardClaimer.fire(awardAmount, activity)
    } else {
        showToast(ByteStrings.decode(byteArrayOf(), 167))
    }
    isReady = false
}
