package com.cleaner.cleanup.module.ui.manager

import android.view.View
import app.manager.AppManagerActivity

// While the search box has focus its close button shows and the search button hides.
class PopupListener(val owner: AppManagerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        AppManagerActivity.getSearchCloseButton(owner).visibility = if (hasFocus) View.VISIBLE else View.GONE
        AppManagerActivity.getSearchButton(owner).visibility = if (hasFocus) View.GONE else View.VISIBLE
    }
}
