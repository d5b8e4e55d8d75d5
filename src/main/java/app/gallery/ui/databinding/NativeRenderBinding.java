/*
 * Holds the views of the gallery native-ad layout. inflate creates the tree without attaching it
 * and adds it to the parent when asked. The private constructor finds the container, title, body
 * and clickable view once by id, leaving a field null if its id is absent. No data is bound; the
 * overrides only keep the ViewDataBinding contract.
 */
package app.gallery.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the gallery's native-ad render layout (gallery_native_render): the ad container, title, body and clickable view. */
public class NativeRenderBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView title;
    public final TextView body;
    public final View clickable;

    private NativeRenderBinding(View root) {
        // No component and zero observed fields. The root gets no binding tag, so callers keep the
        // returned object.
        super((DataBindingComponent) null, root, 0);
        container = root.findViewById(R.id.container);
        title = root.findViewById(R.id.title);
        body = root.findViewById(R.id.body);
        clickable = root.findViewById(R.id.clickable);
    }

    public static NativeRenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_native_render, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeRenderBinding(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work, so executePendingBindings skips the empty executeBindings.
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
