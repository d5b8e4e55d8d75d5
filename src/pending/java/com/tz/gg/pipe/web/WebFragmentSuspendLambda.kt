package com.tz.gg.pipe.web

import app.module.ui.base.component.fragment.CoroutineHelper

/** Suspend block launched from WebFragment; runs the helper's work. */
fun webFragmentSuspendBlock(helper: CoroutineHelper): suspend (Any?) -> Unit = {
    helper.execute()
}
