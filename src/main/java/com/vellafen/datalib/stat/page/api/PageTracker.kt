package com.vellafen.datalib.stat.page.api

import app.config.EventDispatcher

/** Page statistics: a page that opens reports its name through the app's analytics hub. */
class PageTracker private constructor() {

    fun track(page: String) {
        EventDispatcher.track(page)
    }

    companion object {
        private val instance = PageTracker()

        @JvmStatic
        fun getInstance(): PageTracker = instance
    }
}
