/*
 * inflate builds the pre-popup page from its layout and returns a binding whose private
 * constructor finds its five views once. The page's code sets the texts and listeners, because no
 * variables are bound and executeBindings is empty.
 */
package app.client.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the pre-popup page: icon, title, message, button, and the layout the finger hint sits in. */
public class FragmentScenesPreBinding extends ViewDataBinding {

    public final FrameLayout layout;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final TextView button;

    private FragmentScenesPreBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        layout = root.findViewById(R.id.layout);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        button = root.findViewById(R.id.button);
    }

    public static FragmentScenesPreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. The root is added afterwards when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_scenes_pre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentScenesPreBinding(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since the binding has no variables to rebind.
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
