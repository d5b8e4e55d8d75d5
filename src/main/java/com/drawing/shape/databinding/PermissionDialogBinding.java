/*
 * Inflates the permission dialog's layout through the static inflate and keeps its title, body
 * text, confirm and close views for the dialog code to fill and wire up. The class binds no data
 * itself, so the rebind hooks report no pending work and do nothing.
 */
package com.drawing.shape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/**
 * Binding of the permission dialog layout (scenes_permission_dialog): title, text, the confirm
 * button and the close button.
 */
public class PermissionDialogBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnConfirm;
    /**
     * Declared as View, so the close control can be any widget type in the layout.
     */
    public final View btnClose;

    private PermissionDialogBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnClose = root.findViewById(R.id.btn_close);
    }

    /**
     * Pass attachToParent true only with a non-null parent, since the root is then added with
     * addView; with false the caller attaches the returned root itself.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PermissionDialogBinding(root);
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
