/*
 * Holds the report header's views (title, total size, score, several size readouts, a guide
 * container and a recommendation text), each looked up once from the root. No values are bound, so
 * the fragment that uses it writes every number and label itself.
 */
package app.scenes.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_fragment_landing_header_report (app.landing.header.LandingReportFragment): the views that its callers use. */
public class ReportBinding extends ViewDataBinding {

    public final LinearLayout layoutHeader;
    public final TextView tvTitle;
    public final TextView tvTotalSize;
    public final TextView tvScore;
    public final TextView tvSize;
    public final TextView tvPressureSize;
    public final TextView tvSizeMid;
    public final TextView tvSizeLow;
    public final TextView tvSizeHigh;
    /**
     * Container view for the guide; it is handed out as is, with no child binding over it.
     */
    public final FrameLayout layoutGuide;
    public final TextView tvRecommend;

    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every lookup searches the whole inflated tree and yields null for a missing id; no
        // include gets a child binding here.
        layoutHeader = root.findViewById(R.id.layout_header);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTotalSize = root.findViewById(R.id.tv_total_size);
        tvScore = root.findViewById(R.id.tv_score);
        tvSize = root.findViewById(R.id.tv_size);
        tvPressureSize = root.findViewById(R.id.tv_pressure_size);
        tvSizeMid = root.findViewById(R.id.tv_size_mid);
        tvSizeLow = root.findViewById(R.id.tv_size_low);
        tvSizeHigh = root.findViewById(R.id.tv_size_high);
        layoutGuide = root.findViewById(R.id.layout_guide);
        tvRecommend = root.findViewById(R.id.tv_recommend);
        // Tagging the root lets getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: with nothing bound there is never a pending change, and executeBindings
        // below is empty.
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
