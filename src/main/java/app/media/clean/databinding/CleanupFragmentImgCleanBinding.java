/*
 * Looks up the image cleaner layout's tab bar, pager and two buttons by id once, at construction.
 * It has no variables, so its binding methods do no work.
 */
package app.media.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.mandroidtwo.igctsfun.R;
import com.google.android.material.tabs.TabLayout;

/** Image cleaner page: age tabs, pager, delete and restore buttons. */
public class CleanupFragmentImgCleanBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout cleanButton;
    public final LinearLayout restoreButton;

    /**
     * Each field is found by findViewById, so an id missing from the inflated layout leaves that
     * field null.
     */
    public CleanupFragmentImgCleanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        cleanButton = root.findViewById(R.id.cleanButton);
        restoreButton = root.findViewById(R.id.restoreButton);
        // The tag lets DataBindingUtil.getBinding on the root return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, this never reports pending work, and executeBindings below stays
        // empty.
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
