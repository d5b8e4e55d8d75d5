/*
 * Renders a full-screen native ad. inflateLayout creates the binding, starts a looping Lottie
 * animation in it and returns its root. The icon, container, image, title, subtitle and click-area
 * getters then read their views from that binding.
 */
package ads.render.nativead

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.nativead.binder.AdViewBinder
import ad.card.model.AdCard
import app.ad.render.binding.FullAdBinding

/**
 * 全屏广告
 */
class NativeFullAdRenderer : AdViewBinder() {

    /**
     * Only inflateLayout sets this, so any getter called earlier throws because this lateinit
     * property is still unset.
     */
    lateinit var fullBinding: FullAdBinding
    override fun getIconView(): ImageView {
        return fullBinding.icon
    }

    override fun getContainerView(): ViewGroup? {
        return fullBinding.container
    }

    override fun getImageView(): ImageView? {
        return fullBinding.image
    }

    override fun getTitleView(): TextView {
        return fullBinding.title
    }

    override fun getSubtitleView(): TextView? {
        return fullBinding.subtitle
    }

    override fun getClickableView(): View? {
        return fullBinding.clickArea
    }

    override fun inflateLayout(context: Context, parent: ViewGroup, adCard: AdCard): View {
        fullBinding = FullAdBinding.inflate(LayoutInflater.from(context), parent, false)

        // 循环播放 lottie 动画
        fullBinding.lottieView.let {
            // The images folder is set before the animation, so the animation's image assets are
            // looked up in that folder.
            it.setImageAssetsFolder(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 100))
            it.setAnimation(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 48))
            // With INFINITE, the animation keeps looping until something stops it.
            it.repeatCount = ValueAnimator.INFINITE
            it.playAnimation()
        }
        return fullBinding.root
    }
}
