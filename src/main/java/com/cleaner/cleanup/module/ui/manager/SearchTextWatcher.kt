package com.cleaner.cleanup.module.ui.manager

import android.text.Editable
import android.text.TextWatcher
import app.manager.AppManagerActivity

// Hands the typed search text to the pages, which filter their lists on it.
class SearchTextWatcher(val owner: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        AppManagerActivity.getViewModel(owner).statusText.value = s.toString()
    }
}
