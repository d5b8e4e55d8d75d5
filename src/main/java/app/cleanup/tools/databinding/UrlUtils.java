/*
 * inflate builds a tool tile from its layout and wraps it. The constructor finds the icon, title
 * and colour bar once and tags the root with the binding. No variables are bound, so rebinds do
 * nothing.
 */
package app.cleanup.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of one tool tile (cleanupx_tools_item_menu; app.cleanup.tools.menu.ToolsMenuAdapter): icon, title and colour bar. */
public class UrlUtils extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView title;
    public final View colorBar;

    public UrlUtils(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        iconView = root.findViewById(R.id.iconView);
        title = root.findViewById(R.id.title);
        colorBar = root.findViewById(R.id.colorBar);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public static UrlUtils inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand, so the result is the
        // tile's own root, not the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.cleanupx_tools_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes null as the DataBindingComponent.
        return new UrlUtils(null, root);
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
