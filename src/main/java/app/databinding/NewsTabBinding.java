/*
 * A ViewDataBinding for the APK pre-scenes popup layout, made only through inflate() because the
 * constructor is private. inflate builds the view tree, adds it to the parent on request, and the
 * constructor then finds the five views once. Unlike the bindings built on an existing root, this
 * one passes no DataBindingComponent and does not tag the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the useless-APK popup page: title, message, the APK grid, the clean button, and the layout the finger hint sits in. */
public class NewsTabBinding extends ViewDataBinding {

    public final FrameLayout fingerLayout;
    public final TextView titleView;
    public final TextView messageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TextView actionButton;

    private NewsTabBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        fingerLayout = root.findViewById(R.id.fingerLayout);
        titleView = root.findViewById(R.id.titleView);
        messageView = root.findViewById(R.id.messageView);
        recyclerView = root.findViewById(R.id.recyclerView);
        actionButton = root.findViewById(R.id.actionButton);
    }

    public static NewsTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's layout params.
        // Attaching is done by hand afterwards, so the root passed on is always the inflated
        // layout and not the parent.
        View root = inflater.inflate(R.layout.nf_fragment_scenes_pre_apk, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return new NewsTabBinding(root);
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
