/*
 * Holds the icon, label, badge and dot views of one bottom tab. A subclass finds them and passes
 * them in, so callers reach them without lookups.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

// Binding of layout kits_item_tab (one bottom tab view: icon, label, badge number and dot).
public abstract class KitsItemTabBinding extends ViewDataBinding {

    public final TextView badge;

    public final View dot;

    public final ImageView icon;

    public final TextView label;

    public KitsItemTabBinding(Object bindingComponent, View root, int localFieldCount
        , TextView badge, View dot, ImageView icon, TextView label) {
        // The four views are stored as given, with no null check, so a missing view shows up only
        // when a caller touches it.
        super(bindingComponent, root, localFieldCount);
        this.badge = badge;
        this.dot = dot;
        this.icon = icon;
        this.label = label;
    }
}
