/*
 * Holds the header, count text and arrow views of an inflated header row, each found once in the
 * constructor. The binding has no variables, so it never reports pending work and its rebind sets
 * nothing; the views are filled by whoever holds the binding.
 */
package app.cleaner.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Age group header of a media list. */
public class NewsListBinding extends ViewDataBinding {

    public final LinearLayout header;
    public final TextView countText;
    public final ImageView arrow;

    public NewsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        header = root.findViewById(R.id.header);
        countText = root.findViewById(R.id.countText);
        arrow = root.findViewById(R.id.arrow);
        // The tag lets the data binding runtime map the root view back to this binding.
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
