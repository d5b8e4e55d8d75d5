/*
 * Base binding for a progress layout that hands the shared setup to ViewDataBinding and keeps a
 * single view, the progress bar.
 */
package app.launch3.progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBindingBase extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView hb, ImageView st0, TextView wif, ProgressBar xq1, TextView zmq) {
        super(bindingComponent, root, localFieldCount);
        // Only xq1 is kept; hb, st0, wif and zmq are accepted but not stored.
        this.progressBar = xq1;
    }

}
