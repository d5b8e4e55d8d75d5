/*
 * Base binding for a tab layout that keeps the tab strip and the pager; the third view,
 * tabLayout2, is accepted but not stored.
 */
package app.launch3.progress;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public TabBindingBase(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout, View tabLayout2, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
