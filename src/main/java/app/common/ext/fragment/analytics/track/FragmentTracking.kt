package app.common.ext.fragment.analytics.track

import androidx.fragment.app.Fragment
import app.analytics.EventTracker

/** Records [event] on the page's screen (the fragment's class name). */
fun Fragment.trackAnalytics(event: String) = EventTracker.recordEvent(event, javaClass.simpleName)
