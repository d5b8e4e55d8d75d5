package app.sdk.delegate

/** The app's delegate handed to the security SDK (com.dn.dg.SafeSDK) at start-up; the SDK calls nothing on it here. */
class SafeDelegateImpl
