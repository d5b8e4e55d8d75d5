/*
 * Resolves a tab key to a fragment and returns it in a Resource whose status code is 0 on success
 * and 1 on failure. The one suspend method looks up the tab and then builds a Flowable that
 * depends on the tab's type. One branch builds fragments through TabFragmentLoader, another
 * through VideoFragmentLoader and a video service found through ARouter, and any other type gives
 * an error stream. Both loading branches check AdLimiter for limit, frequency and cooldown, and
 * turn a hit into an error stream. Every stream is awaited in one place at the end, so failures
 * become status-1 Resources rather than thrown exceptions.
 */
package app.container.tab

import app.security.crypto.StringDecoder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.media.download.Resource
import com.base.lib.common.text.StringDecoder
import app.di.component.AppComponentHolder
import com.base.lib.framework.app.base.BaseActivity
import app.log.EventLog
import com.feed.core.config.AdLimiter
import com.feed.core.config.env.ContentSwitch
import com.feed.core.config.model.bean.PopupViewModel
import ads.report.codes.TaskInfoPrinter
import app.feed.fragment.FragmentUnwrapper
import app.feed.fragment.KuaiShouVideoFunction
import com.feed.core.loader.fragment.TabFragmentLoader
import com.feed.core.loader.fragment.VideoFragmentLoader
import app.tabs.TabHelper
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.reactive.awaitFirstOrNull

/**
 * Has no fields, so each call to loadDataSync does not depend on earlier calls.
 */
class TabContainerViewModel : ViewModel() {

    /**
     * Suspends until the chosen Flowable emits its first item or fails. The video branch also
     * needs the activity to be a BaseActivity. tabKey is used only for the TabHelper lookup.
     */
    suspend fun loadDataSync(activity: FragmentActivity, tabKey: String): Resource<Fragment> {
        val tabInfo = TabHelper.findTabByKey(tabKey)
        // An unknown key returns a failure Resource at once, before any loader is built or any
        // AdLimiter callback fires.
        if (tabInfo == null) {
            return Resource(1, O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 155))
        }

        // Each branch gives back a Flowable instead of returning, so the awaiting and exception
        // handling below are shared. The return@run statements leave only the first branch's run
        // block, with that stream as its value.
        val future: Flowable<Fragment> = when (tabInfo.type) {
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 179) -> run {
                // The content switch is checked before the loader is built, so a disabled state
                // builds no loader.
                if (ContentSwitch.isDisabled()) {
                    return@run Flowable.error<Fragment>(
                        IllegalStateException(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 178))
                    )
                }
                val loader = TabFragmentLoader(tabInfo, activity, true, false)
                val loaderTab = loader.tab
                // Checks the loader's tab rather than tabInfo. A tab whose type is null or empty
                // is logged with that type and rejected with an error stream.
                if (loaderTab != null && loaderTab.type.isNullOrEmpty() &&
                    loaderTab.type != O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 231)
                ) {
                    EventLog.warn(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 74) + loaderTab.type + "")
                    val bytes = byteArrayOf()
                    return@run Flowable.error<Fragment>(IllegalStateException(StringDecoder.decode(bytes, 219)))
                }
                val component = AppComponentHolder.baseAppComponent
                // The three limiter checks run in a fixed order: total limit, then frequency, then
                // cooldown. Only the first match is reported, with code 13 passed to its callback,
                // and all three fail with the same limit message. For example, if isOverLimit and
                // isInCooldown both hold, only onOverLimit(13) runs.
                if (AdLimiter.isOverLimit(component.config())) {
                    AdLimiter.onOverLimit(13)
                    EventLog.warn(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 140) + StringDecoder.limitText())
                    return@run Flowable.error<Fragment>(IllegalStateException(StringDecoder.limitMessage()))
                }
                if (AdLimiter.isOverFrequency()) {
                    AdLimiter.onOverFrequency(13)
                    EventLog.warn(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 101) + StringDecoder.frequencyText())
                    return@run Flowable.error<Fragment>(IllegalStateException(StringDecoder.limitMessage()))
                }
                if (AdLimiter.isInCooldown()) {
                    AdLimiter.onCooldown(13)
                    EventLog.warn(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 117) + StringDecoder.cooldownText())
                    return@run Flowable.error<Fragment>(IllegalStateException(StringDecoder.limitMessage()))
                }
                // A session with a non-empty id takes precedence over the link check below. A news
                // session builds a NewsFragmentLoader with a TaskInfoPrinter around the session,
                // and every other session goes to getErrorFragment. The cast gives the result the
                // element type Fragment.
                val session = loader.session
                if (session != null && !session.id.isNullOrEmpty()) {
                    return@run (if (session.isNews) {
                        TabFragmentLoader.NewsFragmentLoader(
                            loader.adParams,
                            TaskInfoPrinter(session),
                            loader.useNews
                        ).loadFragment()
                    } else if (session.isNative) {
                        loader.getErrorFragment(session, loader.useNews)
                    } else {
                        loader.getErrorFragment(session, loader.useNews)
                    }) as Flowable<Fragment>
                }
                // Reached only when there is no session with an id. A tab with a non-empty link,
                // or with a type equal to the compared value, gets a fragment built from a new
                // PopupViewModel that has only its name set.
                val linkTab = loader.tab
                if (linkTab != null && (!linkTab.link.isNullOrEmpty() ||
                            linkTab.type == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 137))
                ) {
                    EventLog.info(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 229))
                    return@run loader.getErrorFragment(
                        PopupViewModel().also { it.name = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 102) },
                        loader.useNews
                    )
                }
                // Fallback when neither the session nor the link rule applies. The message ends
                // with the session id in brackets, which reads "null" when loader.session was
                // null.
                Flowable.error<Fragment>(
                    IllegalStateException(
                        o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 25) + session?.id + ']'
                    )
                )
            }

            // VideoFragmentLoader is built from the activity, so this branch needs a BaseActivity.
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 231) -> if (activity is BaseActivity) {
                VideoFragmentLoader(activity, tabInfo).run {
                    // Inside let, the tab is it, and the when smart-casts it to non-null after the
                    // first case.
                    tab.let {
                        when {
                            it == null -> {
                                EventLog.warn(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 171))
                                val bytes = byteArrayOf()
                                Flowable.error<Fragment>(NullPointerException(StringDecoder.decode(bytes, 219)))
                            }

                            // Accepts only one tab type; any other type is logged and fails.
                            it.type != O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 136) -> {
                                EventLog.warn(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 247) + it.type + "")
                                val bytes = byteArrayOf()
                                Flowable.error<Fragment>(IllegalStateException(StringDecoder.decode(bytes, 219)))
                            }

                            else -> {
                                val component = AppComponentHolder.baseAppComponent
                                // Same limiter order as the first branch, but with code 4 passed
                                // to the callbacks, so the two branches can be told apart in those
                                // callbacks.
                                when {
                                    AdLimiter.isOverLimit(component.config()) -> {
                                        AdLimiter.onOverLimit(4)
                                        EventLog.warn(
                                            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 39) + StringDecoder.limitText()
                                        )
                                        Flowable.error<Fragment>(IllegalStateException(StringDecoder.limitMessage()))
                                    }

                                    AdLimiter.isOverFrequency() -> {
                                        AdLimiter.onOverFrequency(4)
                                        EventLog.warn(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 191) + StringDecoder.frequencyText())
                                        Flowable.error<Fragment>(IllegalStateException(StringDecoder.limitMessage()))
                                    }

                                    AdLimiter.isInCooldown() -> {
                                        AdLimiter.onCooldown(4)
                                        EventLog.warn(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 32) + StringDecoder.cooldownText())
                                        Flowable.error<Fragment>(IllegalStateException(StringDecoder.limitMessage()))
                                    }

                                    else -> {
                                        // The video service is looked up through ARouter on every
                                        // call. A missing route, or a result of another type,
                                        // gives null through the safe cast and leads to the error
                                        // stream below.
                                        val kuaishouVideo =
                                            ARouter.getInstance()
                                                .build(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 88))
                                                .navigation() as? KuaiShouVideo
                                        if (kuaishouVideo != null) {
                                            // Emits the tab on host's scheduler, maps it with the
                                            // function built from this loader and the service, and
                                            // then unwraps the result to a Fragment with
                                            // FragmentUnwrapper.
                                            Flowable.just(it)
                                                .observeOn(host.scheduler())
                                                .map(
                                                    KuaiShouVideoFunction(
                                                        this,
                                                        kuaishouVideo
                                                    )
                                                )
                                                .map(FragmentUnwrapper)
                                        } else {
                                            Flowable.error<Fragment>(
                                                IllegalStateException(
                                                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 186)
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A host that is not a BaseActivity fails here without touching the limiter.
                Flowable.error<Fragment>(
                    IllegalStateException(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 109))
                )
            }

            else -> Flowable.error<Fragment>(
                IllegalStateException(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 185))
            )
        }
        // awaitFirstOrNull takes only the first emission and then cancels the stream. A stream
        // that completes empty gives null, which becomes status 1 with its own message.
        return try {
            val fragment = future.awaitFirstOrNull()
            if (fragment != null) {
                // Status 0 is the only success code, and it is the only Resource that carries a
                // fragment.
                Resource(0, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 231), fragment)
            } else {
                Resource(1, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 138))
            }
        } catch (e: Throwable) {
            // Errors from every branch land here, including the IllegalStateExceptions from the
            // content and limiter checks. The stack trace is printed, but the exception's message
            // is not put into the Resource, so callers see only status 1 and a fixed message.
            e.printStackTrace()
            Resource(1, O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 96))
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized, before the first use of the companion. The
         * call's return value is discarded.
         */
        init {
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 67)
        }
    }
}
