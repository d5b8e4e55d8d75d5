/*
 * A ViewDataBinding for the recycle-bin activity layout. The constructor builds the nested toolbar
 * binding on the view with id toolbarLayout, looks up the tabs, the pager and both buttons, and
 * then tags the root with this object. No variables exist, so the rebind and change hooks do
 * nothing.
 */
package app.core.gallery.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.mandroidtwo.igctsfun.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of the recycle-bin page (cleanupx_activity_recycled): the title bar, the photo/video tabs and their pager, the delete and restore buttons. */
public class ActivityRecycledBinding extends ViewDataBinding {

    public final CleanupxLayoutToolbarBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView deleteButton;
    public final TextView openButton;

    public ActivityRecycledBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Needs a view with id toolbarLayout, because the nested constructor calls findViewById on
        // the view it receives and throws when that view is null.
        toolbarLayout = new CleanupxLayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        deleteButton = root.findViewById(R.id.deleteButton);
        openButton = root.findViewById(R.id.openButton);
        // Runs after the nested binding has tagged its own root, so the toolbar view and the page
        // root each resolve to their own binding.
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
