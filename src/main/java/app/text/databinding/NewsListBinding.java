/*
 * Binds the welcome dialog. inflate builds splash_welcome_dialog and finds its title, hint,
 * permission list and two buttons. setViewModel stores a LinkSpanFormatter and subscribes to its
 * two text subjects. executeBindings copies the subjects' current values into the title and hint
 * views. The permission list and buttons are only exposed for the caller to fill and wire.
 */
package app.text.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.text.R;
import app.text.links.LinkSpanFormatter;

/**
 * Binding of the welcome dialog layout (splash_welcome_dialog): the title and hint texts come from
 * the view model's subjects, the permission list and the two buttons.
 */
public class NewsListBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView hintText;
    public final RecyclerView permissionList;
    public final TextView continueButton;
    public final TextView quitButton;

    /**
     * Held only to read the two subjects in executeBindings; it stays null until setViewModel.
     */
    private LinkSpanFormatter mViewModel;

    private NewsListBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        titleText = root.findViewById(R.id.titleText);
        hintText = root.findViewById(R.id.hintText);
        permissionList = root.findViewById(R.id.permissionList);
        continueButton = root.findViewById(R.id.continueButton);
        quitButton = root.findViewById(R.id.quitButton);
    }

    public static NewsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand only when attachToParent is true, so a
        // non-null parent is needed then.
        View root = inflater.inflate(R.layout.splash_welcome_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsListBinding(root);
    }

    public void setViewModel(LinkSpanFormatter viewModel) {
        mViewModel = viewModel;
        // Observers are registered only if a lifecycle owner is already set, so setLifecycleOwner
        // must come before setViewModel for later text changes to reach the views.
        LifecycleOwner owner = getLifecycleOwner();
        if (viewModel != null && owner != null) {
            // Either subject's change runs the pending bindings, which re-read both values. Each
            // call to setViewModel with an owner adds a further pair of observers.
            viewModel.getTextSubject().observe(owner, text -> executePendingBindings());
            viewModel.getSecondarySubject().observe(owner, text -> executePendingBindings());
        }
        invalidateAll();
    }

    public LinkSpanFormatter getViewModel() {
        return mViewModel;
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
        if (mViewModel != null) {
            // A subject that has never been set gives null here, and TextView shows null as empty
            // text.
            titleText.setText(mViewModel.getTextSubject().getValue());
            hintText.setText(mViewModel.getSecondarySubject().getValue());
        }
    }
}
