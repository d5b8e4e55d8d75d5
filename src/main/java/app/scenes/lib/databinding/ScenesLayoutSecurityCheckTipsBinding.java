/*
 * Gives the security-check page's tips include a single text view, found once in the include's
 * subtree; nothing is bound.
 */
package app.scenes.lib.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;

/** Binding of layout/scenes_layout_security_check_tips: the tips text of the security-check page. */
public class ScenesLayoutSecurityCheckTipsBinding extends ViewDataBinding {

    public final TextView tipsText;

    public ScenesLayoutSecurityCheckTipsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null if tips_text is not inside this include.
        tipsText = root.findViewById(R.id.tips_text);
        // Lets getBinding return this binding for the include root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable is bound; invalidateAll's scheduled pass finds nothing
        // to do.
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
