/*
 * Shows a screen that runs a test over a fixed list of five envelope entries and reports progress
 * as a percentage while an image spins. onPrepare fills the list in the fragment's own
 * EnvelopeTestViewModel and starts one test per entry. observeViewModel turns that model's list
 * and progress into the RecyclerView rows and status text. When progress reaches 100 it stops the
 * spin and fires finishCallback. Tapping an untested row's status re-runs the test for that row
 * alone, but only when the last network state seen was not disconnected.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import app.common.widget.text.style.ThemeResolver.PopupMessenger as SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.security.crypto.StringDecoder as TextCodec
import app.core.base.ui.BaseListAdapter as BaseItemBinder
import app.ui.binding2.BaseViewModel
import app.media.download.ResultCallback as Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesFragmentEnvelopeTestBinding
import app.drawing.shape.model.RankedItem as EnvelopeItem
import com.vellafen.sceneslib.manager.network.ConnectInfo
import app.network.data.NetworkData as NetworkManager
import app.cooling.dialog.EnvelopeTestLanding as EnvelopeTestScenes
import com.vellafen.sceneslib.ui.LottieFragment
import app.scenes.adapter.DelayHostAdapter as EnvelopeTestBinder
import app.scenes.observer.ScenesViewModel
import app.scenes.observer.SceneViewModelFactory as ScenesViewModelFactory
import app.util.LogUtil as Logger
import app.drawing.shape.storage.EventReporter

import java.util.ArrayList

import app.security.crypto.StringDecoder

/**
 * The route path lets the router build this fragment by path alone; its scene view model comes
 * from createViewModel, separate from the test model below.
 */
@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment<ScenesFragmentEnvelopeTestBinding, ScenesViewModel>() {

    /**
     * Scoped to this fragment, so the test state lives as long as the fragment's view model store,
     * apart from the activity-scoped scene view model.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this).get(EnvelopeTestViewModel::class.java) }

    /**
     * Set only inside adapterLazy, so it stays null until Adapter is first read.
     */
    var delayHostAdapter: EnvelopeTestBinder? = null

    /**
     * Lazy because itemClickListener is declared further down; by the time Adapter is first read
     * in an observer, construction has finished and the listener is set.
     */
    private val adapterLazy = lazy {
        delayHostAdapter = EnvelopeTestBinder().also { adapter ->
            adapter.itemClickListener = itemClickListener
        }
        MultiTypeAdapter().also {
            // Every EnvelopeItem row in the list is bound by this one binder.
            it.register(EnvelopeItem::class, delayHostAdapter!!)
        }
    }

    private val Binding
        get() = binding

    private val Model
        get() = viewModelLazy.value

    private val Adapter
        get() = adapterLazy.value

    /**
     * Called with true each time a progress value of 100 or more arrives.
     */
    var finishCallback: Consumer<Boolean>? = null

    override fun getLayoutId() = R.layout.scenes_fragment_envelope_test

    override fun onResult(loading: Boolean) {
    }

    /**
     * One full turn about the view's centre every 2000 ms, repeated without end; fillAfter keeps
     * the last frame when the animation is cancelled.
     */
    private fun createRotateAnimation() = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, .5f,
        Animation.RELATIVE_TO_SELF, .5f
    ).apply {
        duration = 2000L
        repeatCount = Animation.INFINITE
        fillAfter = true
        startOffset = 0
    }

    /**
     * Builds the list, publishes it, then starts tests; testCount and startTime are set before the
     * first startTest so the model can measure the whole batch.
     */
    override fun onPrepare(callback: Consumer<Boolean>) {
        val model = Model
        val list = ArrayList<EnvelopeItem>()
        // Each entry is built with -1 as its last argument and revision 1.
        val wx = EnvelopeItem(
            R.drawable.scenes_ic_envelope_wx,
            TextCodec.decode(byteArrayOf(), 234),
            StringDecoder.decode(byteArrayOf(), 227), -1
        )
        wx.revision = 1
        val zfb = EnvelopeItem(
            R.drawable.scenes_ic_envelope_zfb,
            StringDecoder.decode(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 219), -1
        )
        zfb.revision = 1
        val qq = EnvelopeItem(
            R.drawable.scenes_ic_envelope_qq,
            StringDecoder.decode(byteArrayOf(), 216),
            TextCodec.decode(byteArrayOf(), 126), -1
        )
        qq.revision = 1
        val dy = EnvelopeItem(
            R.drawable.scenes_ic_envelope_dy,
            StringDecoder.decode(byteArrayOf(), 174),
            TextCodec.decode(byteArrayOf(), 247), -1
        )
        dy.revision = 1
        val ks = EnvelopeItem(
            R.drawable.scenes_ic_envelope_ks,
            TextCodec.decode(byteArrayOf(), 242),
            StringDecoder.decode(byteArrayOf(), 225), -1
        )
        ks.revision = 1
        list.add(wx)
        list.add(zfb)
        list.add(qq)
        list.add(dy)
        list.add(ks)
        // Publishing here triggers the envelopeList observer, which fills the RecyclerView.
        model.envelopeList.setValue(list)
        model.startTime = System.currentTimeMillis()
        // Five entries, so testCount is 5 here, against 1 for a single re-run from a click.
        model.testCount = list.size
        // Calls startTest once per index, 0 to 4, all with the same list.
        list.mapIndexed { index, _ -> model.startTest(list, index) }
    }

    override fun onRunning(callback: Consumer<Boolean>) {
        val rotateAnimation = createRotateAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    Model
                }

                override fun onAnimationStart(animation: Animation?) {
                    Model
                }

            })
        }
        // The spin is attached here and is cancelled by the progress observer once it reaches 100.
        Binding.rotateIv.animation = rotateAnimation
        callback.accept(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        NetworkManager.getInstance().connectInfo.observe(viewLifecycleOwner, Observer {
            Logger.d(
                TextCodec.decode(byteArrayOf(), 89),
                TextCodec.decode(byteArrayOf(), 119) + it
            )
            // A null ConnectInfo has a null networkType, which is not NOT_CONNECTED, so it also
            // counts as connected.
            Model.isConnected = it?.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
        })
        Model.envelopeList.observe(viewLifecycleOwner, Observer {
            // Hands the same list to the scene when it is an EnvelopeTestScenes.
            viewModel.scene.let { s ->
                if (s is EnvelopeTestScenes) s.modelList = it
            }
            // The adapter is attached on the first list only; later lists reuse it.
            if (Binding.recyclerView.adapter == null)
                Binding.recyclerView.adapter = Adapter
            // Items are replaced wholesale and every row is redrawn, not diffed.
            Adapter.items = it
            Adapter.notifyDataSetChanged()
        })
        Model.progress.observe(viewLifecycleOwner, Observer<Int> {
            // A value of 40 shows as "40%".
            Binding.progressTv.apply { text = "$it%" }
            // Any value of 100 or more counts as done; below that the status text is reset on
            // every update.
            if (it >= 100) {
                EventReporter.logEvent(StringDecoder.decode(byteArrayOf(), 237))
                Binding.rotateIv.animation.cancel()
                finishCallback?.accept(true)
            } else {
                Binding.statusTv.text = TextCodec.decode(byteArrayOf(), 196)
            }
        })
    }

    /**
     * Scoped to the activity, so this scene view model is shared with anything else using that
     * activity's store.
     */
    override fun createViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun onLoop(callback: Consumer<Boolean>) {
    }

    override fun initView() {
        Binding.headerLayout.run {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            titleTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 153)))
            descTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 232)))
        }
        val string = SpanUtils.highlight(
            StringDecoder.decode(byteArrayOf(), 40),
            arrayOf(StringDecoder.decode(byteArrayOf(), 195)),
            Color.parseColor(TextCodec.decode(byteArrayOf(), 125))
        )
        Binding.headerLayout.titleTv.text = string
        viewModel.adLoaded.observe(this, Observer {
        })
        Binding.recyclerView.apply {
            // Default LinearLayoutManager lays rows out vertically.
            layoutManager = LinearLayoutManager(context)
        }
        // Clears the toolbar background, takes its title from the scene resources and removes the
        // back icon.
        Binding.toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        Binding.toolbarLayout.toolbar.apply {
            title = viewModel.sceneResources.title
            navigationIcon = null
        }
    }

    override fun release() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles taps on a row's status view only; other views in the row are ignored.
     */
    private val itemClickListener = object : BaseItemBinder.OnItemClickListener<EnvelopeItem> {
        override fun onItemClick(view: View, position: Int, item: EnvelopeItem) {
            when (view.id) {
                R.id.tv_status -> {
                    // a negative result means this item has not been tested yet
                    if (item.rank < 0) {
                        // Uses the last value written by the connectInfo observer, which is false
                        // only for NOT_CONNECTED.
                        if (!Model.isConnected) {
                            Toast.makeText(
                                requireContext(),
                                TextCodec.decode(byteArrayOf(), 31),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Does nothing if no list has been published yet.
                            Model.envelopeList.value?.let { s ->
                                val envelopes = s.toMutableList()
                                val rotateAnimation = createRotateAnimation().apply {
                                    setAnimationListener(object : Animation.AnimationListener {
                                        override fun onAnimationRepeat(animation: Animation?) {
                                        }

                                        override fun onAnimationEnd(animation: Animation?) {
                                            Model
                                        }

                                        override fun onAnimationStart(animation: Animation?) {
                                            Model
                                        }

                                    })
                                }
                                // Replaces whatever animation the image had with a fresh one for
                                // this single test.
                                Binding.rotateIv.animation = rotateAnimation
                                val model = Model
                                // A single-entry run: count 1 and a new start time, so progress
                                // covers only this row.
                                model.testCount = 1
                                model.startTime = System.currentTimeMillis()
                                // Passes the copied list and the adapter position, which is the
                                // entry's index in that list.
                                model.startTest(envelopes, position)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 3)
        }
    }
}
