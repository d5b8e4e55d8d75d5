/*
 * Shows the splash ad under a time limit. onActivityCreated logs an event and starts a TimeoutTask
 * whose runnable passes -3 to the observer. It then observes the pipeline's pending queue with a
 * ReadyObserver, which sets the timeout job's done flag and loads the ad. All outcomes go to one
 * lazily built BtnInterfaceObserver, and the failing or closing outcomes remove this fragment
 * through showAdDialog.
 */
package app.splash.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.config.EventDispatcher
import app.config.pipeline.PipelineConfig
import app.coroutines.DispatcherHolder
import app.log.EventLog
import app.scaffold.ui.fragment.BaseBindingFragment
import app.scaffold.ui.timeout.TimeoutGuard
import app.scaffold.ui.timeout.TimeoutTask
import app.security.crypto.Base64Decryptor
import app.splash.databinding.NewsTabBinding
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.util.CoroutineUtils
import com.dn.vi.app.scaffold.BtnInterfaceObserver

class SplashAdFragment : BaseBindingFragment<NewsTabBinding>() {
    /**
     * Assigned in onActivityCreated; ReadyObserver sets its done flag when the queue emits.
     */
    var timeoutJob: TimeoutGuard.OneTimeJob? = null
    private val observer: BtnInterfaceObserver by lazy {
        BtnInterfaceObserver(this)
    }

    companion object {
        fun getObserver(o: SplashAdFragment): BtnInterfaceObserver {
            return o.observer
        }
        fun showAdDialog(o: SplashAdFragment) {
            // parentFragmentManager throws IllegalStateException when the fragment is not attached
            // to a manager, so catching it turns a late call into a no-op.
            val fragmentManager: FragmentManager? = try {
                o.parentFragmentManager
            } catch (e: Exception) {
                null
            }
            fragmentManager?.let {fm ->
                val splashAdDialog = fm.beginTransaction()
                splashAdDialog.remove(o)
                // Unlike commit, this does not throw if the host has already saved its state, but
                // the removal may then be lost.
                splashAdDialog.commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): NewsTabBinding {
        //加载并且填充布局文件 并返回binding
        val binding: NewsTabBinding = NewsTabBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.track(
            KeyedByteDecoder.StringDecoder.decrypt(
                ByteArray(0),
                106
            )
        )
        //splash 需要对广告进行超时监听，
        val helper: TimeoutGuard = TimeoutGuard(lifecycleScope)
        val runnable = Runnable {
            //超时了
            if (CoroutineUtils.isLoggable(1)) {
                EventLog.debug(Base64Decryptor.decryptBase64(ByteArray(0), 62).toString())
            }
            observer.notifyResult(-3)
        }
        val mOneTimeJob: TimeoutGuard.OneTimeJob = TimeoutGuard.OneTimeJob()
        CoroutineUtils.launch(helper.scope, DispatcherHolder.dispatcher, block = TimeoutTask(helper, 5000L, mOneTimeJob, runnable))
        // Assigned before the observe call below, because ReadyObserver reads timeoutJob on every
        // emission.
        timeoutJob = mOneTimeJob
        PipelineConfig.getInstance().pendingQueue.observe(viewLifecycleOwner, ReadyObserver<Any>(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResumeFragment() {
    }
}
