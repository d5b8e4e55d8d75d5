package app.config.account.repo

import androidx.lifecycle.MutableLiveData

/** Holds the account's status for the start-up: observed by AppBootstrap through AccountObserver. */
class AccountStore private constructor() {

    /** True once the account is signed in. */
    @JvmField
    val status = MutableLiveData<Boolean>()

    companion object {
        private val single by lazy { AccountStore() }

        @JvmStatic
        fun getInstance(): AccountStore = single
    }
}
