package app.splash.timeout

import kotlinx.coroutines.delay

// Reports the elapsed share of the duration as a percentage every 100 ms until it has passed
suspend fun loadTimeout(viewModel: TimeoutViewModelHolder, duration: Long) {
    val startTime = System.currentTimeMillis()
    delay(100)
    while (true) {
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed >= duration) return
        viewModel.progress.setValue(elapsed * 100f / duration)
        delay(100)
    }
}
