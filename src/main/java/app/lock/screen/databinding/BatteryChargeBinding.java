/*
 * Looks up the charging page's views by id from the inflated layout and copies the three clock
 * texts of a TimeTicker into the time, date and day views. The tip text and the settings button
 * are only exposed as fields and are never written here.
 */
package app.lock.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import O00O0O00.oooO000.oooO000.ooOoo0.clock.TimeTicker;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the lock-screen charging page (lsc__fragment_battery_charge): the clock texts come from the view model's time texts, the tip text, the settings button and the container of the detail page. */
public class BatteryChargeBinding extends ViewDataBinding {

    public final TextView timeText;
    public final TextView dateText;
    public final TextView dayText;
    public final TextView tipText;
    public final ImageView settingsButton;

    private TimeTicker mViewModel;

    /**
     * Only inflate calls this. It passes a null binding component and zero local fields, so
     * onFieldChange is never asked about any observable.
     */
    private BatteryChargeBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        timeText = root.findViewById(R.id.timeText);
        dateText = root.findViewById(R.id.dateText);
        dayText = root.findViewById(R.id.dayText);
        tipText = root.findViewById(R.id.tipText);
        settingsButton = root.findViewById(R.id.settingsButton);
    }

    public static BatteryChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.lsc__fragment_battery_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BatteryChargeBinding(root);
    }

    public void setViewModel(TimeTicker viewModel) {
        mViewModel = viewModel;
        // Observers are registered only if a lifecycle owner was set before this call; with no
        // owner, the view model is stored but nothing is observed.
        LifecycleOwner owner = getLifecycleOwner();
        if (viewModel != null && owner != null) {
            // Each observer ignores the new value and calls executePendingBindings, which leads
            // back to executeBindings below.
            viewModel.getTimeText().observe(owner, text -> executePendingBindings());
            viewModel.getDateText().observe(owner, text -> executePendingBindings());
            viewModel.getDayText().observe(owner, text -> executePendingBindings());
        }
        // Runs even for a null view model, so clearing it still requests a rebind.
        invalidateAll();
    }

    public TimeTicker getViewModel() {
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
        // With no view model, the views keep whatever text they had. A LiveData with no value
        // passes null, and TextView shows null as empty text.
        if (mViewModel != null) {
            timeText.setText(mViewModel.getTimeText().getValue());
            dateText.setText(mViewModel.getDateText().getValue());
            dayText.setText(mViewModel.getDayText().getValue());
        }
    }
}
