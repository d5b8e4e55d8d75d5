/*
 * Binds one home-page header row by looking up its card, icon, title and description views by id
 * in the constructor. The root is tagged with this binding so the data-binding library can find it
 * from the view. bindItem keeps the row's entry; the binding methods neither track fields nor
 * report pending work.
 */
package app.base.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.drawing.shape.model.ParcelStub;
import cn.mandroidtwo.igctsfun.R;

/** Binding of a header entry of the home page (scenes_item_menu_jump): its card, icon, title and description. */
public class MenuJumpItemBinding extends ViewDataBinding {

    public final View container;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;

    /** The entry this row shows. */
    private ParcelStub item;

    /**
     * Views come from findViewById, not mapBindings, so a field is null if its id is missing from
     * the inflated layout.
     */
    public MenuJumpItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
        iconView = root.findViewById(R.id.iconView);
        titleView = root.findViewById(R.id.titleView);
        descriptionView = root.findViewById(R.id.descriptionView);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /**
     * Replaces the kept entry; the views are not touched here.
     */
    public void bindItem(ParcelStub item) {
        this.item = item;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, whatever invalidateAll requested.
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
