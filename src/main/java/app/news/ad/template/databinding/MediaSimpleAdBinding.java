package app.news.ad.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the news detail page's native ad layout (ad_render_simple_native, as the simple native renderer): the ad's container, image, title, body and the clickable root. */
public class MediaSimpleAdBinding extends ViewDataBinding {

    public final LinearLayout clickable;
    public final FrameLayout container;
    public final ImageView image;
    public final TextView title;
    public final TextView body;

    private MediaSimpleAdBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        clickable = root.findViewById(R.id.clickable);
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        body = root.findViewById(R.id.body);
    }

    public static MediaSimpleAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_render_simple_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MediaSimpleAdBinding(root);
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
