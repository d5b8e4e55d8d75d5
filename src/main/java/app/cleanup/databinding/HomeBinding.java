/*
 * Keeps the six views of the inflated document cleaner page, each found by id in the constructor,
 * for the page to wire up. The binding declares no variables, so it never has pending bindings and
 * a rebind changes nothing.
 */
package app.cleanup.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.mandroidtwo.igctsfun.R;
import com.google.android.material.tabs.TabLayout;

/** Document cleaner page: type tabs, pager, share and delete buttons. */
public class HomeBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout shareButton;
    public final LinearLayout deleteButton;
    public final TextView emptyTitle;
    public final TextView hint;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // Passing zero local fields means no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        shareButton = root.findViewById(R.id.shareButton);
        deleteButton = root.findViewById(R.id.deleteButton);
        emptyTitle = root.findViewById(R.id.emptyTitle);
        hint = root.findViewById(R.id.hint);
        // The root tag maps the page's view back to this binding object.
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
