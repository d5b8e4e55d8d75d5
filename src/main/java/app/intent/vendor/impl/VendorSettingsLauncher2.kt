/*
 * Opens vendor-specific settings screens by starting an activity at an explicit component name
 * built from two helper calls. Each override follows the same path: build one Intent, add launch
 * flags, call startActivity and return true. Any exception is printed, and control then passes to
 * the DefaultSettingsOpener version of the same method. The overrides share no state, so they can
 * be called in any order and more than once.
 */
package app.intent.vendor.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.intent.vendor.DefaultSettingsOpener

class VendorSettingsLauncher2 : DefaultSettingsOpener() {
    /**
     * A true result means only that startActivity returned without throwing, not that the target
     * screen handled the request.
     */
    override fun openStorageSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                // The component is explicit, so no intent resolution takes place; if no such
                // activity is installed, startActivity throws ActivityNotFoundException and the
                // catch falls back to the parent.
                component = ComponentName(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 152),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 145)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Neither flag here is FLAG_ACTIVITY_NEW_TASK, so Android can reject the launch
                // from a Context that is not an Activity; that exception also ends in the parent
                // fallback.
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The parent's result becomes this method's result, so the caller still learns whether
            // the default route worked.
            super.openStorageSettings(context)
        }
    }

    override fun openLockScreenSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 122),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 184)
                )
                // FLAG_ACTIVITY_NEW_TASK lets this launch start from a non-Activity Context such
                // as an application or service.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openLockScreenSettings(context)
        }
    }

    override fun openComponentSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 83),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 209)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openComponentSettings(context)
        }
    }

    override fun openPowerSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 226),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 192)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openPowerSettings(context)
        }
    }

    override fun openFallbackSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 82),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 157)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        }catch (e: Exception) {
            e.printStackTrace()
            super.openFallbackSettings(context)
            // Unlike the other overrides, this one discards the parent's result:
            // super.openFallbackSettings still runs, but any failure here returns false.
            false
        }
    }


    override fun openAppNotificationSettings(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 96),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 184)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        }catch (e: Exception) {
            e.printStackTrace()
            super.openAppNotificationSettings(context)
        }
    }


}
