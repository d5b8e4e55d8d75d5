/*
 * Shows a vertical list of SceneLandingController items in an inflated recommend layout.
 * createView is called from the base constructor. It inflates and binds the layout, then wires a
 * MultiTypeAdapter to a LandingGuideAdapter whose clicks go to a HeaderClickListener built on this
 * container. bindData later replaces the adapter's items and redraws the list.
 */
package com.vellafen.module.viewContainer

import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.cleanup.module.databinding.RecommendBinding
import app.cleanup.module.R
import app.cleanup.main.recommend.HeaderClickListener
import app.scenes.adapter.LandingGuideAdapter
import app.scenes.landing.SceneLandingController
import androidx.databinding.DataBindingUtil as AppConfig

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 推荐的数据展示
 *
 * */
class RecommendViewContainer(context: Context) : BaseViewContainer<List<SceneLandingController>>(context) {
    private lateinit var binding: RecommendBinding
    private lateinit var adapter: CleanAdapter


    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tx_reconmend, null, false)
        // Set early so rootView can be bound below; the base class sets it again with the returned
        // view.
        setView(view)

        // The non-null assertion throws if the inflated layout has no data-binding class.
        binding = AppConfig.bind<RecommendBinding>(rootView)!!
        val marginLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.layoutParams = marginLayoutParams

        val recyclerView = binding.recyclerView
        this.adapter = CleanAdapter()
        val landingGuideAdapter = LandingGuideAdapter()
        landingGuideAdapter.itemClickListener = HeaderClickListener(this)
        // Every SceneLandingController item is rendered by this one binder.
        this.adapter.register(SceneLandingController::class, landingGuideAdapter)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = this.adapter
        return this.rootView
    }

    /**
     * A non-List argument throws ClassCastException, but element types are not checked here; a
     * wrong element type would fail only when a row is bound.
     */
    fun bindData(context: Context, data: Any) {
        (data as List<SceneLandingController>).apply {


            adapter.items = this


            // Every row is rebound because old and new items are not compared.
            adapter.notifyDataSetChanged()

        }
    }
}
