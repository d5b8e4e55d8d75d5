/*
 * Holds the root layout, subtitle, icon and title of a function row on the home page. A subclass
 * finds them and passes them in, and they are kept as public final fields.
 */
package app.ui.ids.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Views of a function row of the home page (cleanup_item_menu_header), as {@link ItemBinding} hands them on. */
public abstract class ItemBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView subtitle;
    public final ImageView icon;
    public final TextView title;

    /**
     * The two TextViews are passed subtitle before title. A subclass that swaps them still
     * compiles but fills each field with the other view.
     */
    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, TextView subtitle, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
    }
}
