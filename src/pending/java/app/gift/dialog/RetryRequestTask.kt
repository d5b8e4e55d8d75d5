/*
 * A Runnable that, when run, calls presenter.fetch with the request and tag, and passes each Int
 * it emits to callback.
 */
package app.gift.dialog

import app.base.core.request.GlideManagerHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.fragment.app.FragmentManager as o0Oooo0o_2

class RetryRequestTask(private val presenter: GlideManagerHolder, private val request: o0Oooo0o_2,
                       private val tag: String, private val callback: (Int) -> Unit) : Runnable {

    override fun run() {
        presenter.fetch(request, tag)
            .subscribeBy(onNext = { callback(it) })
    }

}
