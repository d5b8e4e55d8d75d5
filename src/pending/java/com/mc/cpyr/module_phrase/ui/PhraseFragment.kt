/*
 * Runs the phrase game screen, reached through the ARouter path on the class, with two four-column
 * grids, a header, a submit button and an ad container. onLazyLoad sets up the grids and starts
 * the event session. It then attaches observer classes that each get this fragment to the progress
 * data and to five view-model streams, and shows a tracked ad. Answer taps go through
 * ItemClickListener to viewModel.handleAnswer. The public fields attachedView, adapter,
 * remainingCount and pendingJob hold state that the observers and helpers read or set;
 * onDestroyView cleans them up.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.config.AppBootstrap
import com.appconfig.core.boot.loader.data.ConfigPayload
import app.security.crypto.StringDecoder as StringCipher
import app.ad.callback.AdLauncher
import com.mc.cpyr.common.network.NetworkMonitor
import com.mc.cpyr.common.overlay.ModelHelper
import app.animation.OverlayConfig
import app.award.info.ProgressTracker
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.module_phrase.R
import app.core.ui.binding.fragment.BaseBindingFragment
import com.mc.cpyr.module_phrase.databinding.PhraseBinding
import com.mc.cpyr.module_phrase.entity.SelectableWord
import com.mc.cpyr.module_phrase.ui.phrase.ItemChangeObserver
import com.mc.cpyr.module_phrase.ui.phrase.PhraseCountObserver
import com.mc.cpyr.module_phrase.ui.phrase.PhraseCountObserver2
import com.mc.cpyr.module_phrase.ui.phrase.PhraseFragmentObserver
import com.mc.cpyr.module_phrase.ui.phrase.PhraseHeaderActions
import com.mc.cpyr.module_phrase.ui.phrase.PhraseListObserver
import com.mc.cpyr.module_phrase.ui.phrase.PhraseViewModel
import com.mc.cpyr.module_phrase.ui.phrase.PhraseViewModelFactory
import com.mc.cpyr.module_phrase.phrase.ResultStateObserver
import ui.phrase.fragment.adapter.PhraseAnswerAdapter
import ui.phrase.fragment.adapter.PhraseItemAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.stats.core.event.EventSession
import app.deeplink.Tracker
import kotlinx.coroutines.Job
import app.security.crypto.StringDecoder

@Route(path = "/phrase/new")
class PhraseFragment : BaseBindingFragment<PhraseBinding>(),
    View.OnClickListener {

    companion object {
        const val DEFAULT_POSITION = 0

        init {
            // decoded value is not kept
            StringCipher.decrypt(byteArrayOf(), 137)
        }
    }

    /**
     * The provider is keyed to the activity, so fragments in the same activity share one
     * PhraseViewModel. The lazy wrapper delays requireActivity() until first use, when the
     * fragment is attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            PhraseViewModelFactory()
        ).get(PhraseViewModel::class.java)
    }

    val viewModel by viewModelLazy

    /**
     * Created on first use. removeAttachedView always reads value, so it builds the OverlayConfig
     * even when no view was attached.
     */
    private val adSlotLazy = lazy { OverlayConfig() }

    var attachedView: View? = null
    var pendingState: PhraseItemAdapter? = null
    var adapter: PhraseAnswerAdapter? = null
    var pendingJob: Job? = null
    /**
     * Starts at Int.MAX_VALUE, so the submit button does nothing until something lowers it to zero
     * or below. onClick uses !!, so it must not be set to null.
     */
    var remainingCount: Int? = Int.MAX_VALUE


    override fun getLayoutId() = R.layout.game_phrase_fragment_phrase


    override fun onLazyLoad() {

        Log.i(StringDecoder.decode(byteArrayOf(), 245), StringCipher.decrypt(byteArrayOf(), 229))

        dataBinding.itemList.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        dataBinding.answerList.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)

        val session = EventSession
        val config = AppBootstrap.getInstance().configData.value
        if (config != null) {
            config.payload as ConfigPayload
        }
        session.start()

        // Uses the fragment as lifecycle owner, while the view-model streams below use
        // viewLifecycleOwner. Those streams drop their observers in onDestroyView, so a rebuilt
        // view does not stack duplicates.
        ProgressTracker.getInstance().progressData.observe(this, PhraseFragmentObserver(this))

        dataBinding.header.setToolbarListener(PhraseHeaderActions(this))
        dataBinding.submitButton.setOnClickListener(this)

        viewModel.phrases.observe(this.viewLifecycleOwner, PhraseListObserver(this))
        viewModel.selectedPhrase.observe(this.viewLifecycleOwner, PhraseCountObserver(this))
        viewModel.currentAward.observe(this.viewLifecycleOwner, ItemChangeObserver(this))
        viewModel.resultState.observe(this.viewLifecycleOwner, ResultStateObserver(this))
        viewModel.finishCount.observe(this.viewLifecycleOwner, PhraseCountObserver2(this))

        Tracker.track(StringDecoder.decode(byteArrayOf(), 231))

        // The callback gets an AdStatus. Only the view and click statuses are tracked.
        AdLauncher.showAd(StringDecoder.decode(byteArrayOf(), 217), dataBinding.adContainer, this) {
            when(it) {
                AdStatus.AD_STATUS_VIEW -> {
                    //  广告展示：
                    Tracker.track(StringDecoder.decode(byteArrayOf(), 71))
                }

                AdStatus.AD_STATUS_CLICKED -> {
                    //  广告点击：
                    Tracker.track(StringCipher.decrypt(byteArrayOf(), 83))
                }

                else -> {
                    //  未做统计
                }
            }
        }
    }


    override fun onInitData() {}


    inner class ItemClickListener : PhraseAnswerAdapter.AnswerClickListener {

        override fun onAnswerClick(view: View, index: Int, phrase: SelectableWord?) {

            // The offline check comes before removeAttachedView, so while offline the attached
            // overlay view stays in place.
            if (!NetworkMonitor.isConnected) {
                val toast = Toast.makeText(
                    requireContext(),
                    getString(R.string.network_cnn_err),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                return
            }

            removeAttachedView()

            // A null word still clears the overlay above, but it is neither tracked nor passed to
            // the view model.
            if (phrase == null) return

            Tracker.track(StringDecoder.decode(byteArrayOf(), 71))


            viewModel.handleAnswer(requireActivity(), phrase)
        }
    }


    override fun onResume() {
        super.onResume()
        ModelHelper.setCurrentModel(Model.PHRASE)
    }

    override fun onClick(v: View) {
        if (v == dataBinding.submitButton) {
            // For example, a count of 0 or -1 claims the current phrase, while 3 ignores the tap.
            if(remainingCount!! <= 0) {
                viewModel.claimCurrentPhrase(requireActivity())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any outstanding job so it does not keep working after the view is gone.
        pendingJob?.let {
            it.cancel()
        }
        removeAttachedView()
    }

    /**
     * Detaches the overlay view and clears the reference so a later call does not act on it again.
     */
    fun removeAttachedView() {
        adSlotLazy.value.detach(attachedView)
        attachedView = null
    }

    /**
     * Maps the selected word's position to its holder in the answer grid, where position 5 sits in
     * row 2, column 2 of a four-column layout. The result is null if nothing is selected, if there
     * is no adapter, or if that position has no laid-out AnswerViewHolder.
     */
    fun findCurrentItemView(): View? {
        val selected = viewModel.getSelectedWord() ?: return null
        if (adapter == null) return null
        val anchor = dataBinding.answerList.findViewHolderForLayoutPosition(selected.position) as? PhraseAnswerAdapter.AnswerViewHolder
        return anchor?.icon
    }


}
