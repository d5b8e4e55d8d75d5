/*
 * Binds cleanup_fragment_junk_detail. The public constructor finds the recycler view and the
 * button by id, then stores the binding on the root under the dataBinding id so it can be found
 * from the view. No variables are bound, so executeBindings does nothing and hasPendingBindings is
 * always false.
 */
package core.scenes.cleanup.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the junk detail page (cleanup_fragment_junk_detail): the list of junk by type and the clean button that shows the selected total. */
public class JunkDetailBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Button button;

    public JunkDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Either field is null if the layout lacks that id.
        recyclerView = root.findViewById(R.id.recycler_view);
        button = root.findViewById(R.id.button);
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
