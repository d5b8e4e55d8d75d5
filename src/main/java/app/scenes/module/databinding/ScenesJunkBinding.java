/*
 * Collects the junk page's animation, size and unit texts and list view, and wraps three includes
 * (title, shared toolbar and content) in child bindings. The toolbar binding comes from the scenes
 * library package and is the same type the security-check and cool-down bindings use.
 */
package app.scenes.module.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.scenes.lib.databinding.ScenesLayoutSceneToolbarBinding;
import cn.mandroidtwo.igctsfun.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout/scenes_fragment_junk (app.junk.viewmodel.ScenesJunkFragment): the views that its callers use. */
public class ScenesJunkBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TextView sizeText;
    public final TextView unitText;
    public final View junkList;
    public final ScenesLayoutJunkTitleBinding titleLayout;
    public final ScenesLayoutSceneToolbarBinding toolbarLayout;
    public final ScenesLayoutJunkContentBinding content;

    public ScenesJunkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        animationView = root.findViewById(R.id.animation_view);
        sizeText = root.findViewById(R.id.size_text);
        unitText = root.findViewById(R.id.unit_text);
        junkList = root.findViewById(R.id.junk_list);
        // Each child binding is built over its include's root and searches only that subtree; the
        // field named content holds the content include's binding.
        titleLayout = new ScenesLayoutJunkTitleBinding(bindingComponent, root.findViewById(R.id.title_layout));
        toolbarLayout = new ScenesLayoutSceneToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        content = new ScenesLayoutJunkContentBinding(bindingComponent, root.findViewById(R.id.content));
        // Tags the page root; each child binding tags its own include root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the library's pending-binding pass finds nothing to do for this page.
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
