/*
 * Startup worker task that adds no members and takes all its behavior from AppStateInitCoroutine.
 */
package app.splash.ad

import app.core.base.common.task.init.state.AppStateInitCoroutine

class StartupWorkerTask : AppStateInitCoroutine()
