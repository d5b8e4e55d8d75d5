package app.config

/** AppBootstrap's run-time state holder; the code only creates it. */
class RuntimeState
