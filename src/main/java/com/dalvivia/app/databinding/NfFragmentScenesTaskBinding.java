/*
 * Inflates the task-list popup layout and keeps its status line and list. The static inflate is
 * the only way to build it, because the constructor is private. No values are bound from data, so
 * the ViewDataBinding hooks report nothing pending and change nothing.
 */
package com.dalvivia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the task-list popup page: its status line and the list of the scene's steps. */
public class NfFragmentScenesTaskBinding extends ViewDataBinding {

    public final TextView statusText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private NfFragmentScenesTaskBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        statusText = root.findViewById(R.id.statusText);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static NfFragmentScenesTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent for the root's layout parameters; the view
        // is added afterwards only when asked, so a null parent works only with attachToParent
        // false.
        View root = inflater.inflate(R.layout.nf_fragment_scenes_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NfFragmentScenesTaskBinding(root);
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
