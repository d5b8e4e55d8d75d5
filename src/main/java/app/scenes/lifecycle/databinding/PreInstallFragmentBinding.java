/*
 * Builds the install popup's binding through a static inflate method rather than from an existing
 * view: inflate creates the layout, optionally adds it to the parent, and wraps the result. The
 * constructor looks up six views once; no binding component or variables are used.
 */
package app.scenes.lifecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the app-install popup page: the installed app's icon and name, title, message, the confirm button, and the layout the finger hint sits in. */
public class PreInstallFragmentBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView confirmButton;

    private PreInstallFragmentBinding(View root) {
        // The constructor is private, so inflate is the only way in and no binding component is
        // ever supplied.
        super((DataBindingComponent) null, root, 0);
        containerLayout = root.findViewById(R.id.containerLayout);
        iconView = root.findViewById(R.id.iconView);
        nameText = root.findViewById(R.id.nameText);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static PreInstallFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent supplies layout params while the view stays
        // detached until the check below.
        View root = inflater.inflate(R.layout.pre_install_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return new PreInstallFragmentBinding(root);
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
