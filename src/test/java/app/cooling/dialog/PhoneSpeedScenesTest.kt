package app.cooling.dialog

import android.content.ContentValues
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.drawing.shape.model.ItemParcel
import app.junk.clean.JunkCleaner
import app.junk.client.JunkClient
import app.media.download.MediaItem
import app.media.download.ProgressCallback
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class PhoneSpeedScenesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // The junk client keeps one cleaner per slot for the whole run: an earlier test's cleaner may hold slot 1
    @Before
    fun emptyJunkSlots() {
        val slots = JunkClient::class.java.getDeclaredField("cache\$delegate").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (slots.get(JunkClient.instance) as Lazy<MutableMap<Int, *>>).value.clear()
    }

    @After
    fun removeScene() {
        (ScenesManager.getInstance().getScenes() as MutableMap).remove(1)
    }

    // J6.3: an audio file is added through MediaStore.Audio (Robolectric's media provider) and written to the external storage. The speed-up scene's info
    // parses a hidden (empty) colour, so registering it fails; put under 1, the step page's model runs its
    // steps: the voice step scans through the junk client (slot 1) and adds up what it finds, then writes its
    // label through the scene's info, which fails at that colour (so does the second step; the run stops
    // there). The junk screen's clean of slot 1 then finds the audio file in the voice step's result
    @Test
    fun voiceStepFindsTheAudioFile() {
        val storage = Environment.getExternalStorageDirectory()
        ShadowStatFs.registerStats(storage, 1000, 250, 250)
        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, "song.mp3")
            put(MediaStore.Audio.Media.SIZE, 2048L)
        }
        val row = app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)!!
        val path = app.contentResolver.query(row, arrayOf(MediaStore.Audio.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        val song = File(path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }

        val scene = PhoneSpeedScenes()
        assertEquals("75.0%", scene.storagePercent)
        assertThrows(StringIndexOutOfBoundsException::class.java) { ScenesManager.getInstance().register(scene) }
        ScenesManager.getInstance().setCustomScenes(1, scene)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, SceneViewModelFactory()).get(ScenesViewModel::class.java)
        model.setSceneConfig(ItemParcel(1, null, null, null, null))

        val err = System.err
        val log = ByteArrayOutputStream()
        System.setErr(PrintStream(log, true))
        var done: Int? = null
        try {
            model.runTask(model.sceneItems.value!!, ProgressCallback<Int, Int, Boolean> { _, index, _ -> done = index })
            // both label writes (the voice scan's and the second step's) fail at the hidden colour
            val end = System.currentTimeMillis() + 10_000
            while (log.toString().split("PhoneSpeedScenes.refreshProgress").size < 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(10)
            }
        } finally {
            System.setErr(err)
        }
        assertEquals(0, done)
        assertEquals(3, log.toString().split("PhoneSpeedScenes.refreshProgress").size)

        var cleaned: List<MediaItem>? = null
        JunkClient.instance.collect(1, listOf(MediaItem(path = song.path)), object : JunkCleaner.CleanCallback {
            override fun onCleaned(size: Long, items: MutableList<MediaItem>?) { cleaned = items }
        })
        for (i in 0 until 500) {
            if (cleaned != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(song.path), cleaned!!.map { it.path })
        assertFalse(song.exists())
    }
}
