/*
 * A ViewDataBinding for the network check fragment layout, made of three nested bindings and four
 * plain views. The constructor first builds each nested binding on the sub-view found by its id,
 * and each nested binding tags its own sub-root. It then looks up the animation, the two texts and
 * the list, and finally tags the outer root. invalidateAll and executeBindings touch only this
 * outer binding and never call the nested ones.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.scenes.lib.databinding.ScenesLayoutSceneToolbarBinding;
import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_fragment_network_check (app.networkcheck.NetworkCheckFragment2): the views that its callers use. */
public class NetworkCheckBinding extends ViewDataBinding {

    public final ScenesLayoutSceneToolbarBinding toolbarLayout;
    public final ScenesLayoutNetworkCheckHeaderBinding header;
    public final ScenesLayoutNetworkCheckContentBinding contentBinding;
    /**
     * Plain lookups like this give null for a missing id, while the nested constructors below
     * throw on a null view.
     */
    public final LottieAnimationView lottieView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    public NetworkCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbarLayout = new ScenesLayoutSceneToolbarBinding(bindingComponent, root.findViewById(R.id.toolbar_layout));
        // The layout must contain views with ids header and content_binding: both nested
        // constructors call findViewById on the view they get, so a null one throws before later
        // fields are set.
        header = new ScenesLayoutNetworkCheckHeaderBinding(bindingComponent, root.findViewById(R.id.header));
        contentBinding = new ScenesLayoutNetworkCheckContentBinding(bindingComponent, root.findViewById(R.id.content_binding));
        lottieView = root.findViewById(R.id.lottie_view);
        subtitleView = root.findViewById(R.id.subtitle_view);
        titleView = root.findViewById(R.id.title_view);
        recyclerView = root.findViewById(R.id.recycler_view);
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
