package app.base.ui

/** Marks an activity whose creation AppBootstrap's activity tracker reports and counts. */
interface TrackedActivity
