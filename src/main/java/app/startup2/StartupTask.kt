package app.startup2

// A start-up task: init() runs once while the app starts.
abstract class StartupTask {
    abstract fun init()
}
