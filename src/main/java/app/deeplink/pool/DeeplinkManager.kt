package app.deeplink.pool

/**
 * The deep-link pool's lock: the guarded flow factory holds it while it decodes its hidden text.
 * Its callers use it only as a lock object, so it has no members.
 */
object DeeplinkManager
