/*
 * Collects the cool-down page's animation and countdown views and wraps its toolbar and content
 * includes in their own bindings, all looked up once in the constructor. No values are bound here,
 * so the page writes to these views itself.
 */
package app.scenes.lib.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout/scenes_fragment_cool_down (app.coolDown.ui.CoolDownFragment): the views that its callers use. */
public class ScenesFragmentCoolDownBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TextView countdownView;
    public final ScenesLayoutSceneToolbarBinding toolbarLayout;
    public final ScenesLayoutCoolDownContentBinding contentLayout;

    public ScenesFragmentCoolDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        animationView = root.findViewById(R.id.animation_view);
        countdownView = root.findViewById(R.id.countdown_view);
        // Each include's root is passed to a child binding, which searches only that subtree, so
        // an id such as title_view is looked for inside content_layout and not across the whole
        // page.
        toolbarLayout = new ScenesLayoutSceneToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        contentLayout = new ScenesLayoutCoolDownContentBinding(bindingComponent, root.findViewById(R.id.content_layout));
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
