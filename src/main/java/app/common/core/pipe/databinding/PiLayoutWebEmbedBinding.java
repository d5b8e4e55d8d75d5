/*
 * Holds the embedded web page's views for direct access. The constructor looks up the toolbar and
 * the content container once. The overrides report no observed fields, so there is never anything
 * to rebind.
 */
package app.common.core.pipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of the embedded web page (pi__layout_web_embed): its toolbar and the container that holds the web page. */
public class PiLayoutWebEmbedBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout contentContainer;

    public PiLayoutWebEmbedBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 0, is the count of observed local fields, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        contentContainer = root.findViewById(R.id.contentContainer);
        // Stores this binding under the data-binding tag of the root, where the library looks up a
        // view's binding.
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
