package com.cleaner.cleanup.module.ui.manager

import android.view.View
import app.manager.AppManagerActivity

// The close button empties the search box and gives up its focus.
class AnimationHelper(val owner: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = AppManagerActivity.getSearchInput(owner)
        input.setText("")
        input.clearFocus()
        owner.hideKeyboard(input.windowToken)
    }
}
