package core.common.feature.report

// The daily report that the main screen sends at most once every 24 hours; no other version of the code
// shows its request, so the report does nothing here.
object DailyReporter {
    interface Api {
        suspend fun report()
    }

    val api: Api = object : Api {
        override suspend fun report() {
        }
    }
}
