/*
 * Base binding that takes eighteen views and one nested IncludedLayoutBinding and hands the common
 * setup to ViewDataBinding. It keeps thirteen of the views plus the nested binding as public final
 * fields. The declared types, not the names, tell what each view is; for example, contentLayout is
 * a TextView and hintText is a ConstraintLayout.
 */
package app.ui.ids.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.baselib.view.selector.SelectorImageView;

import app.ad.lifecycle2.include.IncludedLayoutBinding;

public abstract class AbstractHomeBinding extends ViewDataBinding {

    public final FrameLayout actionText;

    public final TextView contentLayout;

    public final TextView frameContainer;

    public final ConstraintLayout hintText;

    public final ConstraintLayout headerInclude;

    public final FrameLayout loadingAnimation;

    public final LottieAnimationView loadingFrame;

    public final TextView titleText;

    public final ConstraintLayout topBar;

    public final TextView loadingAnimation2;

    public final TextView loadingAnimation3;

    /**
     * Binding for an included layout, held as a nested binding rather than as a view.
     */
    public final IncludedLayoutBinding headerInclude2;

    public final SelectorImageView bottomBar2;

    public final SelectorImageView closeButton2;

    /**
     * backButton, bottomBar, closeButton, footerText and subtitleText are accepted but not stored,
     * so no field exposes them; localFieldCount goes straight to ViewDataBinding.
     */
    public AbstractHomeBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout actionText, FrameLayout backButton, ConstraintLayout bottomBar, ImageView closeButton, TextView contentLayout, View footerText, TextView frameContainer, ConstraintLayout hintText, ConstraintLayout headerInclude, FrameLayout loadingAnimation, LottieAnimationView loadingFrame, LinearLayout subtitleText, TextView titleText, ConstraintLayout topBar, TextView loadingAnimation2, TextView loadingAnimation3, IncludedLayoutBinding headerInclude2, SelectorImageView bottomBar2, SelectorImageView closeButton2) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.hintText = hintText;
        this.headerInclude = headerInclude;
        this.loadingAnimation = loadingAnimation;
        this.loadingFrame = loadingFrame;
        this.titleText = titleText;
        this.topBar = topBar;
        this.loadingAnimation2 = loadingAnimation2;
        this.loadingAnimation3 = loadingAnimation3;
        this.headerInclude2 = headerInclude2;
        this.bottomBar2 = bottomBar2;
        this.closeButton2 = closeButton2;
    }

}
