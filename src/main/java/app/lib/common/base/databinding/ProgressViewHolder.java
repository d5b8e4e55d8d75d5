package app.lib.common.base.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import cn.mandroidtwo.igctsfun.R;

/**
 * Binding of the cash progress bar (libcommon_layout_cash_progress): the bar up to the first part, the bar
 * of the rest and the text that follows the progress, bound to its CashProgressLayout's values.
 */
public class ProgressViewHolder extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final ProgressBar maxProgressBar;
    public final TextView valueText;

    private CashProgressLayout mCashProgressLayout;

    public ProgressViewHolder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressBar = root.findViewById(R.id.progressBar);
        maxProgressBar = root.findViewById(R.id.maxProgressBar);
        valueText = root.findViewById(R.id.valueText);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setCashProgressLayout(CashProgressLayout cashProgressLayout) {
        mCashProgressLayout = cashProgressLayout;
        invalidateAll();
    }

    public CashProgressLayout getCashProgressLayout() {
        return mCashProgressLayout;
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
        if (mCashProgressLayout != null) {
            Integer progress = mCashProgressLayout.getMProgress().get();
            Integer maxProgress = mCashProgressLayout.getMMaxProgress().get();
            int value = progress == null ? 0 : progress;
            progressBar.setProgress(value);
            if (maxProgress != null) {
                maxProgressBar.setMax(maxProgress);
            }
            maxProgressBar.setProgress(value - progressBar.getMax());
            valueText.setText(mCashProgressLayout.getSMAX().get());
        }
    }
}
