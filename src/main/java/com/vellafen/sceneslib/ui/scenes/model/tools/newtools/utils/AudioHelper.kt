/*
 * Reads and sets the music stream volume through AudioManager and reports changes as a percentage.
 * As a DefaultLifecycleObserver it registers a ContentObserver on system settings in onStart and
 * unregisters it in onDestroy, so it must be added to a lifecycle before any callback fires. On
 * each settings change the observer scales the current volume against maxVolume to 0–100 and
 * passes it to volumeChangeCallback. setVolume takes a fraction of the maximum, not a step count.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.security.crypto.StringDecoder as StringAppender
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringCipher
import kotlin.math.roundToInt

/**
 * 控制手机音量大小的类
 * @property context Context
 * @property audioManager AudioManager
 * @property maxVolume Int
 */
class AudioHelper(val context: Context) : DefaultLifecycleObserver {

    /**
     * The service returned for this name must be an AudioManager, or the cast throws.
     */
    private val audioManager = context.getSystemService(StringCipher.decode(byteArrayOf(), 207)) as AudioManager

    // 取得最大音量
    val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    // 取得当前音量
    fun getVolume() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * Lazy, so onStart and onDestroy use one shared instance; unregistering only works with the
     * same object that was registered.
     */
    private val volumeObserver by lazy {
        VolumeObserver()
    }

    // 音量观察器
    inner class VolumeObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        /**
         * Registered on all of Settings.System with descendants, so this fires for any system
         * setting change and may repeat an unchanged percentage.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val volume = getVolume()
            // Example: volume 7, maxVolume 15 gives 46.67, rounded to 47. If maxVolume were 0, 0/0
            // gives NaN and roundToInt throws.
            val percentage = volume.toFloat() / maxVolume * 100
            // Runs on the main thread, because the observer's Handler uses the main looper.
            volumeChangeCallback(percentage.roundToInt())
            val tag = StringCipher.decode(byteArrayOf(), 40)
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 195, builder, selfChange)
            Log.d(
                tag, builder.append(StringCipher.decode(byteArrayOf(), 140)).append(maxVolume)
                    .append(StringDecoder.decode(byteArrayOf(), 110)).append(getVolume())
                    .append(StringDecoder.decode(byteArrayOf(), 58)).append(percentage).toString()
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        init {
            StringDecoder.decode(byteArrayOf(), 69)
            StringCipher.decode(byteArrayOf(), 130)
        }
    }

    // 设置音量
    fun setVolume(volume: Float) {
        // Example: maxVolume 15, volume 0.5 gives 7.5, which roundToInt rounds to 8. The flag
        // suppresses the feedback sound and vibration of the change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * volume).roundToInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        Log.d(
            StringCipher.decode(byteArrayOf(), 242),
            StringCipher.decode(byteArrayOf(), 167) + maxVolume + StringCipher.decode(byteArrayOf(), 249) +
                maxVolume * volume + StringCipher.decode(byteArrayOf(), 131) + (maxVolume * volume).roundToInt()
        )
    }

    // 音量改变回调
    var volumeChangeCallback: (Int) -> Unit = {}

    override fun onStart(owner: LifecycleOwner) {
        // There is no onStop counterpart, so changes keep being reported while the owner is
        // stopped, until onDestroy.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Uses the same lazy instance that onStart registered.
        context.contentResolver.unregisterContentObserver(volumeObserver)
    }

}
