/*
 * Applies a radio choice to the owner's view model: the previous piece states are cleared, then
 * the checked button and optionKey together pick one decoded analytics label to record and one
 * piece index to set true. btnOne maps its three keys to pieces 3, 1 and 5, and btnTwo maps its
 * keys to 4, 2 and 6. Either button then dismisses the owner's popup.
 */
package app.cleanup.appsize.ui

import android.widget.RadioGroup
import app.analytics.EventTracker
import app.cleanup.ResIds
import app.manager.AppManagerActivity
import app.security.crypto.ByteStrings
import app.security.crypto.StringDecoder

class RadioOptionListener(
    val owner: AppManagerActivity,
    val optionKey: String
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Drop the previous selection before applying the chosen option.
        AppManagerActivity.getViewModel(owner).pieceStatesFlow.value?.clear()

        // Any checked id other than btnOne or btnTwo only clears the states and leaves the popup
        // open.
        when (checkedId) {
            ResIds.btnOne -> {
                // Branches are tried in order, so the first decoded key equal to optionKey wins;
                // an unmatched key records nothing and sets no piece.
                when (optionKey) {
                    ByteStrings.decode(ByteArray(0), 208) -> {
                        val label = ByteStrings.decode(ByteArray(0), 168)
                        EventTracker.recordUser(label)
                        AppManagerActivity.getViewModel(owner).setPieceState(3, true)
                    }

                    ByteStrings.decode(ByteArray(0), 191) -> {
                        val label = ByteStrings.decode(ByteArray(0), 79)
                        EventTracker.recordUser(label)
                        AppManagerActivity.getViewModel(owner).setPieceState(1, true)
                    }

                    StringDecoder.decode(ByteArray(0), 74) -> {
                        val label = StringDecoder.decode(ByteArray(0), 23)
                        EventTracker.recordUser(label)
                        AppManagerActivity.getViewModel(owner).setPieceState(5, true)
                    }
                }

                // Dismissal runs whether or not optionKey matched, so an unknown key still closes
                // any popup the owner holds.
                owner.popupWindow?.dismiss()
            }

            ResIds.btnTwo -> {
                when (optionKey) {
                    ByteStrings.decode(ByteArray(0), 99) -> {
                        val label = ByteStrings.decode(ByteArray(0), 237)
                        EventTracker.recordUser(label)
                        AppManagerActivity.getViewModel(owner).setPieceState(4, true)
                    }

                    ByteStrings.decode(ByteArray(0), 40) -> {
                        val label = StringDecoder.decode(ByteArray(0), 8)
                        EventTracker.recordUser(label)
                        AppManagerActivity.getViewModel(owner).setPieceState(2, true)
                    }

                    ByteStrings.decode(ByteArray(0), 137) -> {
                        val label = StringDecoder.decode(ByteArray(0), 224)
                        EventTracker.recordUser(label)
                        AppManagerActivity.getViewModel(owner).setPieceState(6, true)
                    }
                }

                owner.popupWindow?.dismiss()
            }
        }
    }
}
