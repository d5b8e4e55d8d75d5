package app.fragment.handler

import androidx.fragment.app.Fragment
import base.ads.AdPlacement
import oO0oOO0.ooO0o0oO.ooO0o0oO.oooO000.oo0O_2

interface FragmentHandler {
    fun attach(placement: AdPlacement)
    fun fragmentSource(): oo0O_2<Fragment>
}
