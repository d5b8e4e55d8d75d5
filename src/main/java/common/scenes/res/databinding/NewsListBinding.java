/*
 * Binding of the shared title bar layout. The constructor keeps the back icon, the title text, the
 * more icon and the bar view, each found by id, and then tags the root with itself. No variables
 * are bound, so the overrides do no binding work.
 */
package common.scenes.res.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the tool pages' title bar (layout_new_title_bar): back icon, title, more icon and the bar itself. */
public class NewsListBinding extends ViewDataBinding {

    public final ImageView backIcon;
    /**
     * Despite its name, this field is typed TextView.
     */
    public final TextView titleIcon;
    public final ImageView moreIcon;
    public final View toolsTitle;

    public NewsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backIcon = root.findViewById(R.id.backIcon);
        titleIcon = root.findViewById(R.id.titleIcon);
        moreIcon = root.findViewById(R.id.moreIcon);
        toolsTitle = root.findViewById(R.id.toolsTitle);
        // The tag lets DataBindingUtil find this binding from the bar's root view.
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
