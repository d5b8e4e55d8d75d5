/*
 * Overrides six DefaultSettingsOpener launches with one explicit-component attempt each, built
 * from StringDecoder output and started from the given context without any version check. When
 * startActivity returns normally the method returns true. When it throws, the stack trace is
 * printed and the parent implementation runs instead, and its result is returned, except by
 * openFallbackSettings, which always reports false after a failure. No state is shared between
 * calls, and each call builds a fresh Intent.
 */
package app.intent.vendor.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.intent.vendor.DefaultSettingsOpener
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as ByteDecoder

class VendorSettingsLauncher : DefaultSettingsOpener() {
    override fun openStorageSettings(context: Context): Boolean {
        // Cleared only after startActivity returns, so any exception while building or launching
        // the intent routes the call to the parent opener.
        var useSuperMethod = true
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(ByteStrings.string(byteArrayOf(), 45), ByteStrings.string(byteArrayOf(), 207)))
            // 536870912 is FLAG_ACTIVITY_SINGLE_TOP and 524288 is 0x80000, the
            // FLAG_ACTIVITY_NEW_DOCUMENT value. SdkAwareSettingsLauncher uses the same pair on API
            // 29 and up.
            intent.addFlags(536870912)
            intent.addFlags(524288)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (useSuperMethod) {
            return super.openStorageSettings(context)
        }
        return true
    }

    override fun openLockScreenSettings(context: Context): Boolean {
        var useSuperMethod = true
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(ByteDecoder.decode(byteArrayOf(), 126), ByteStrings.string(byteArrayOf(), 158)))
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which allows the launch from a context that is
            // not an Activity.
            intent.addFlags(268435456)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (useSuperMethod) {
            return super.openLockScreenSettings(context)
        }
        return true
    }

    override fun openComponentSettings(context: Context): Boolean {
        var useSuperMethod = true
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(ByteStrings.string(byteArrayOf(), 228), ByteStrings.string(byteArrayOf(), 81)))
            // This launch sets single-top only, with no new-task flag. There is no second
            // component here, so a failure goes straight to the parent.
            intent.addFlags(536870912)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (useSuperMethod) {
            return super.openComponentSettings(context)
        }
        return true
    }

    override fun openPowerSettings(context: Context): Boolean {
        var useSuperMethod = true
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(ByteStrings.string(byteArrayOf(), 194), ByteStrings.string(byteArrayOf(), 89)))
            intent.addFlags(268435456)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (useSuperMethod) {
            return super.openPowerSettings(context)
        }
        return true
    }

    override fun openFallbackSettings(context: Context): Boolean {
        var useSuperMethod = true
        try {
            val intent = Intent()
            // Only one component is tried here, whereas SdkAwareSettingsLauncher tries a second
            // one before giving up.
            intent.setComponent(ComponentName(ByteDecoder.decode(byteArrayOf(), 77), ByteDecoder.decode(byteArrayOf(), 149)))
            intent.addFlags(536870912)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (useSuperMethod) {
            // The default opener is still tried, but the failed launch is reported as false
            super.openFallbackSettings(context)
            return false
        }
        return true
    }

    override fun openAppNotificationSettings(context: Context): Boolean {
        var useSuperMethod = true
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(ByteStrings.string(byteArrayOf(), 25), ByteStrings.string(byteArrayOf(), 77)))
            // Uses the same NEW_TASK flag as the lock screen and power launches. The result is
            // true only if this launch returned without throwing.
            intent.addFlags(268435456)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (useSuperMethod) {
            return super.openAppNotificationSettings(context)
        }
        return true
    }
}
