/*
 * Binds an extra tool tile of the home page. The constructor looks up the icon, title and subtitle
 * views in the given root and tags the root with this binding. executeBindings does nothing, so
 * callers fill the views directly.
 */
package app.ui.ids.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of an extra tool tile of the home page (cleanup_item_menu_chara): its icon, title and subtitle. */
public class CharacterItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public CharacterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: the tile observes nothing, and every text and image comes from the
        // caller.
        super(bindingComponent, root, 0);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        // The tag lets DataBindingUtil.getBinding(root) return this object later, for example when
        // a reused tile view is bound again.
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
