/*
 * Gathers the security-check page's animation, progress and retry views and wraps three included
 * layouts (toolbar, tips, status) in child bindings, each built over the subtree under its include
 * id. Everything is found once in the constructor; no values are bound, so the page sets what
 * these views show itself.
 */
package app.scenes.lib.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout/scenes_fragment_security_check (app.securitycheck.ui.SecurityCheckFragment): the views that its callers use. */
public class ScenesFragmentSecurityCheckBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TextView progressText;
    public final TextView retryText;
    public final ScenesLayoutSceneToolbarBinding toolbarLayout;
    public final ScenesLayoutSecurityCheckTipsBinding tipsLayout;
    public final ScenesLayoutSecurityCheckStatusBinding statusLayout;

    public ScenesFragmentSecurityCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        animationView = root.findViewById(R.id.animation_view);
        progressText = root.findViewById(R.id.progress_text);
        retryText = root.findViewById(R.id.retry_text);
        // Each include root is passed to its own binding, which looks up its views inside that
        // subtree only.
        toolbarLayout = new ScenesLayoutSceneToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        tipsLayout = new ScenesLayoutSecurityCheckTipsBinding(bindingComponent, root.findViewById(R.id.tips_layout));
        statusLayout = new ScenesLayoutSecurityCheckStatusBinding(bindingComponent, root.findViewById(R.id.status_layout));
        // Tags root with this binding; each child binding does the same on its own include root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no variable is bound; invalidateAll still schedules a pass, which
        // executeBindings finishes without changes.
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
