package com.cleanup.clean.page

import androidx.lifecycle.Observer
import app.selection.model.SelectionStore
import com.vellafen.module.cyleLor.VideoCleanFragment

/** Sort order of the short-video cleaner: the lists are regrouped, so the selection starts over. */
class SortStateObserver<T>(val owner: VideoCleanFragment) : Observer<T> {

    override fun onChanged(value: T) {
        SelectionStore.instance.clear()
    }
}
