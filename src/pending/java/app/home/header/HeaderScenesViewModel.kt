/*
 * Sets up the home header's view model. On construction it registers scene objects with the shared
 * ScenesManager, asks the scene cache cleaner to run if due, starts the home-data loading
 * coroutine and attaches a network-state broadcast receiver to the app component's context.
 * Instances come from HeaderViewModelFactory, each with a new HomeRepository, and getRepository
 * hands that same repository back to BaseHomeViewModel. The receiver guard is a flag on
 * NetworkStateReceiver rather than on this instance, so only the first view model to pass it
 * registers a receiver.
 */
package app.home.header

import O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO
import android.content.IntentFilter
import app.cooling.dialog.ActivityScene
import app.cooling.dialog.AntivirusScene
import app.cooling.dialog.CameraCheckScene
import app.cooling.dialog.CatonSpeedScene
import app.cooling.dialog.CoolingFunctionAction
import app.cooling.dialog.CoolingFunctionCard
import app.cooling.dialog.EnvelopeTestLanding
import app.cooling.dialog.GarbageCleaningLanding
import app.cooling.dialog.NetworkSpeedScenes
import app.cooling.dialog.OneKeySpeedScene
import app.cooling.dialog.PhoneSpeedScenes
import app.cooling.dialog.PowerSaveScenes
import app.cooling.dialog.QqCleanScene
import app.cooling.dialog.QqSpeedScene
import app.cooling.dialog.ShortVideoCleanScenes
import app.cooling.dialog.SingleSpeedSceneLauncher
import app.cooling.dialog.SingleSpeedScenes
import app.cooling.dialog.UninstallCleanScenes
import app.cooling.dialog.VelocityScenesLanding
import app.cooling.dialog.WechatCleanScenes
import app.cooling.dialog.WechatSpeedScene
import app.cooling.dialog.WifiSceneCard
import app.cooling.dialog.WifiSceneCard2
import app.di.component.AppComponentHolder
import app.home.repository.HomeRepository
import app.home.viewmodel.BaseHomeViewModel
import app.home.viewmodel.LoadHomeDataCoroutine
import app.network.data.NetworkStateReceiver
import app.scenes.cache.SceneCacheCleaner
import app.util.launchScope
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.util.Objects

class HeaderScenesViewModel internal constructor(private val repository: HomeRepository) :
    BaseHomeViewModel(repository) {

    override fun getRepository(): HomeRepository = repository

    init {
        val scenesManager = ScenesManager.getInstance()
        // Throws NullPointerException if getInstance returns null, which ends construction before
        // any scene is registered.
        Objects.requireNonNull(scenesManager)
        // Twenty-three scene objects are created and registered, one per class, each time a view
        // model is constructed.
        scenesManager.register(PhoneSpeedScenes())
        scenesManager.register(CoolingFunctionCard())
        scenesManager.register(WechatCleanScenes())
        scenesManager.register(PowerSaveScenes())
        scenesManager.register(NetworkSpeedScenes())
        scenesManager.register(AntivirusScene())
        scenesManager.register(ShortVideoCleanScenes())
        scenesManager.register(CameraCheckScene())
        scenesManager.register(QqCleanScene())
        scenesManager.register(UninstallCleanScenes())
        scenesManager.register(SingleSpeedScenes())
        scenesManager.register(GarbageCleaningLanding())
        scenesManager.register(VelocityScenesLanding())
        scenesManager.register(CatonSpeedScene())
        scenesManager.register(CoolingFunctionAction())
        scenesManager.register(ActivityScene())
        scenesManager.register(EnvelopeTestLanding())
        scenesManager.register(SingleSpeedSceneLauncher())
        scenesManager.register(OneKeySpeedScene())
        scenesManager.register(QqSpeedScene())
        scenesManager.register(WechatSpeedScene())
        scenesManager.register(WifiSceneCard())
        scenesManager.register(WifiSceneCard2())
        val cacheCleaner = SceneCacheCleaner.getCleaner()
        // Called synchronously from the constructor, before the data-loading coroutine is started.
        cacheCleaner.cleanIfDue(true)
        // Starts loading home data while the rest of init goes on; the coroutine gets this view
        // model and null as its second argument.
        launchScope(LoadHomeDataCoroutine(this, null))
        // Uses the context from the app component rather than a fragment's, so registration does
        // not depend on any one screen.
        val context = AppComponentHolder.getAppComponent().getContext()
        // the receiver is registered only once
        if (NetworkStateReceiver.registered.compareAndSet(false, true)) {
            val receiver = NetworkStateReceiver()
            val filter = IntentFilter()
            // All four actions come from ooO0o0oO.ooO0o0oO, called with an empty byte array and a
            // different number each time; the receiver gets only broadcasts whose action matches
            // one of them.
            filter.addAction(ooO0o0oO.ooO0o0oO(byteArrayOf(), 3))
            filter.addAction(ooO0o0oO.ooO0o0oO(byteArrayOf(), 230))
            filter.addAction(ooO0o0oO.ooO0o0oO(byteArrayOf(), 105))
            filter.addAction(ooO0o0oO.ooO0o0oO(byteArrayOf(), 202))
            // The flag was set before this line, so another instance entering init now skips this
            // block instead of registering a second receiver.
            context.registerReceiver(receiver, filter)
        }
    }

}
