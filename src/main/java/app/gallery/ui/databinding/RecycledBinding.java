/*
 * Holds the eight views of a recycle-bin tab, each found once by id in the constructor; a missing
 * id leaves its field null. The checkbox, selection bar, empty view and bottom bar are typed as
 * plain View, so callers cast them to reach anything more specific. The root is tagged with this
 * binding so the library can return it from the view.
 */
package app.gallery.ui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a recycle-bin tab (cleanupx_fragment_recycled): its title, the select-all bar with its count and check box, the grid, the empty view and the bottom bar. */
public class RecycledBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countText;
    public final View checkbox;
    public final View selectionBar;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View bottomBar;

    public RecycledBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing here updates from data, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.titleView);
        subtitleView = root.findViewById(R.id.subtitleView);
        countText = root.findViewById(R.id.countText);
        checkbox = root.findViewById(R.id.checkbox);
        selectionBar = root.findViewById(R.id.selectionBar);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        bottomBar = root.findViewById(R.id.bottomBar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No pending work is recorded, so executePendingBindings does nothing.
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
