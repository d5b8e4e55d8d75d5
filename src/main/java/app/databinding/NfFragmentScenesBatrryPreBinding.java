/*
 * A ViewDataBinding for the battery pre-scenes popup layout, available only from inflate() because
 * the constructor is private. inflate creates the view tree from nf_fragment_scenes_batrry_pre and
 * optionally adds it to the parent; the constructor then resolves the six views by id. No
 * DataBindingComponent is passed, and the root carries no binding tag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the battery popup page: icon, title, content, action and callback buttons, and the container the finger hint sits in. */
public class NfFragmentScenesBatrryPreBinding extends ViewDataBinding {

    public final FrameLayout clContainer;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView btnAction;
    public final TextView btnCallback;

    private NfFragmentScenesBatrryPreBinding(View root) {
        // The zero observed-field count and the empty hooks below mean that nothing in this
        // binding updates the views by itself.
        super((DataBindingComponent) null, root, 0);
        clContainer = root.findViewById(R.id.clContainer);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvContent = root.findViewById(R.id.tvContent);
        btnAction = root.findViewById(R.id.btnAction);
        btnCallback = root.findViewById(R.id.btnCallback);
    }

    public static NfFragmentScenesBatrryPreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nf_fragment_scenes_batrry_pre, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child. With attachToParent false the caller adds
            // it, and parent may then be null, since inflate accepts a null root in that case.
            parent.addView(root);
        }
        return new NfFragmentScenesBatrryPreBinding(root);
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
