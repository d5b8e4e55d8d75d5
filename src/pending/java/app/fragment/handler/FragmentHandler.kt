/*
 * Contract that accepts an AdPlacement through attach and exposes fragments as an observable
 * stream from fragmentSource.
 */
package app.fragment.handler

import androidx.fragment.app.Fragment
import base.ads.AdPlacement
import io.reactivex.rxjava3.core.Observable as oo0O_2

interface FragmentHandler {
    fun attach(placement: AdPlacement)
    fun fragmentSource(): oo0O_2<Fragment>
}
