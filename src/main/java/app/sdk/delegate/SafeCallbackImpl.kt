package app.sdk.delegate

/** The app's result callback handed to the security SDK (com.dn.dg.SafeSDK) at start-up; no result comes back here. */
class SafeCallbackImpl
