package events.dispatch.core.listeners

/**
 * A listener of two values (LaunchListener is one); the code calls no member of it.
 */
interface BiListener<A, B>
