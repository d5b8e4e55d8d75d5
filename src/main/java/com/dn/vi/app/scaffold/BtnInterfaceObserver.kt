package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * The outcome of a framework page for its host: notifyResult posts the page's result code to
 * [result] (the splash ad page: -1 clicked, -2 failed, -3 closed, timed out or no ad).
 */
class BtnInterfaceObserver(val fragment: Fragment) {

    val result = MutableLiveData<Int>()

    fun notifyResult(code: Int) {
        result.value = code
    }
}
