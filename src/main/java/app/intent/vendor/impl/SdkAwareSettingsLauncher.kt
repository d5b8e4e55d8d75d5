/*
 * Overrides several DefaultSettingsOpener launches so that each first tries to start one or two
 * fixed settings activities by explicit component, whose package and class names come from
 * StringDecoder, and returns true once a startActivity call has returned without throwing. A
 * thrown exception is printed and control falls back to the parent implementation, whose result is
 * returned, except in openFallbackSettings. Only openStorageSettings picks its target by API
 * level, which it reads through getSdkVersion, and that call also logs the level. The methods
 * share no state and can be called in any order.
 */
package app.intent.vendor.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.main.core.common.logging.Logger
import app.intent.vendor.DefaultSettingsOpener
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as ByteDecoder

class SdkAwareSettingsLauncher : DefaultSettingsOpener() {
    override fun openStorageSettings(context: Context): Boolean {
        // Stays true unless a startActivity call completes, and it alone decides whether the
        // parent opener is consulted afterwards.
        var useSuperMethod = true
        try {
            val sdkVersion = getSdkVersion()
            // API 29 is Android 10. For example, a level of 30 takes this branch, and a level of
            // 28 takes the else branch with its own component and flags.
            if (sdkVersion >= 29) {
                val intent = Intent()
                intent.setComponent(ComponentName(ByteDecoder.decode(byteArrayOf(), 196), ByteStrings.string(byteArrayOf(), 126)))
                // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP and 524288 is 0x80000, the
                // FLAG_ACTIVITY_NEW_DOCUMENT value.
                intent.addFlags(536870912)
                intent.addFlags(524288)
                context.startActivity(intent)
            } else {
                val intent = Intent()
                intent.setComponent(ComponentName(ByteDecoder.decode(byteArrayOf(), 93), ByteStrings.string(byteArrayOf(), 182)))
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets an activity be started
                // from a context that is not itself an Activity.
                intent.addFlags(268435456)
                context.startActivity(intent)
            }
            // Reached only when startActivity did not throw, so a missing component
            // (ActivityNotFoundException) or a refused launch leaves the flag set and hands the
            // call to the parent.
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (useSuperMethod) {
            return super.openStorageSettings(context)
        }
        return true
    }

    override fun openComponentSettings(context: Context): Boolean {
        var useSuperMethod = true
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(ByteDecoder.decode(byteArrayOf(), 240), ByteDecoder.decode(byteArrayOf(), 78)))
            intent.addFlags(536870912)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
            // A second component is tried only after the first launch threw, and success of either
            // one skips the parent method.
            try {
                val intent2 = Intent()
                intent2.setComponent(ComponentName(ByteStrings.string(byteArrayOf(), 23), ByteDecoder.decode(byteArrayOf(), 105)))
                intent2.addFlags(536870912)
                context.startActivity(intent2)
                useSuperMethod = false
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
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
            intent.setComponent(ComponentName(ByteDecoder.decode(byteArrayOf(), 87), ByteDecoder.decode(byteArrayOf(), 34)))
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
            intent.setComponent(ComponentName(ByteStrings.string(byteArrayOf(), 230), ByteStrings.string(byteArrayOf(), 54)))
            intent.addFlags(536870912)
            context.startActivity(intent)
            useSuperMethod = false
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent2 = Intent()
                intent2.setComponent(ComponentName(ByteStrings.string(byteArrayOf(), 192), ByteDecoder.decode(byteArrayOf(), 126)))
                // Unlike the first attempt, this intent is started with no flags at all.
                context.startActivity(intent2)
                useSuperMethod = false
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }

        if (useSuperMethod) {
            // The default opener is still tried, but the failed launches are reported as false
            super.openFallbackSettings(context)
            return false
        }
        return true
    }

    override fun openAppNotificationSettings(context: Context): Boolean {
        var useSuperMethod = true
        try {
            val intent = Intent()
            intent.setComponent(ComponentName(ByteDecoder.decode(byteArrayOf(), 241), ByteStrings.string(byteArrayOf(), 69)))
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

    /**
     * Reads Build.VERSION.SDK_INT, logs it under a decoded tag with a decoded prefix concatenated
     * before the number, and returns it. The catch branch yields 0, which would send
     * openStorageSettings to its pre-29 branch.
     */
    fun getSdkVersion(): Int {
        var version: Int
        try {
            version = Build.VERSION.SDK_INT
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            version = 0
        }
        Logger.info(ByteStrings.string(byteArrayOf(), 229), ByteDecoder.decode(byteArrayOf(), 4) + version)
        return version
    }
}
