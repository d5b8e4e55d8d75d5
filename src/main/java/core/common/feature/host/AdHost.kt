package core.common.feature.host

/**
 * Marks an activity that may host a full-screen ad (the app-return ad of ForegroundAdMonitor shows
 * only over such an activity); MainActivity is one.
 */
interface AdHost
