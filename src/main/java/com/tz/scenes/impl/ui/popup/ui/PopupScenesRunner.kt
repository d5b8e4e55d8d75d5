package com.tz.scenes.impl.ui.popup.ui

import com.dn.vi.app.base.helper.StepRunner

// Coroutine block started on the fragment's first visibility: runs the given step once.
internal fun popupScenesRunner(runner: StepRunner): suspend (Any?) -> Unit = {
    runner.run()
}
