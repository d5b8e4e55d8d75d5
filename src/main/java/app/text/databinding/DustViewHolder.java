/*
 * Binds one permission row of the welcome dialog. inflate builds the row from
 * splash_welcome_permission_item and looks up its icon, title and subtitle views once. setItem
 * stores a LinkSpec and requests a rebind. executeBindings copies the stored item's icon resource,
 * title and subtitle into those views. No field is observed, so a changed item reaches the views
 * only through the binding calls.
 */
package app.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.R;
import app.text.links.LinkSpec;

/**
 * Binding of one permission line of the welcome dialog (splash_welcome_permission_item): icon,
 * name and description of its item.
 */
public class DustViewHolder extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    private LinkSpec mItem;

    private DustViewHolder(View root) {
        // The null component and zero local fields mean the binding tracks no observables and
        // registers no field listeners.
        super((DataBindingComponent) null, root, 0);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
    }

    /**
     * The row is always inflated without attaching, then added by hand only when attachToParent is
     * true, so parent must be non-null in that case.
     */
    public static DustViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash_welcome_permission_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DustViewHolder(root);
    }

    public void setItem(LinkSpec item) {
        // The item is kept, not copied, so the views show the object's values at the time the
        // bindings run.
        mItem = item;
        invalidateAll();
    }

    public LinkSpec getItem() {
        return mItem;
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
        // With no item set, the views keep whatever the layout itself gives them.
        if (mItem != null) {
            icon.setImageResource(mItem.getIcon());
            title.setText(mItem.getTitle());
            subtitle.setText(mItem.getSubtitle());
        }
    }
}
