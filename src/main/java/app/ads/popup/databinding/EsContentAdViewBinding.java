/*
 * Binds the card-screen page's native ad view by hand. inflate builds the tree, and the
 * constructor finds the ad's icon, media container, image, title, subtitle, body and click area
 * once. The layout has no variables, so the hooks bind nothing and never report pending work.
 * Callers fill the seven views themselves.
 */
package app.ads.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the card-screen page's native ad view (es_content_ad_view): the ad's icon, image, texts, click area and media container. */
public class EsContentAdViewBinding extends ViewDataBinding {

    public final ImageView adIcon;
    public final FrameLayout adContainer;
    public final ImageView adImage;
    public final TextView adTitle;
    public final TextView adSubtitle;
    public final TextView adBody;
    public final View adClickArea;

    private EsContentAdViewBinding(View root) {
        // With a null component and zero observed fields, onFieldChange is never reached.
        super((DataBindingComponent) null, root, 0);
        adIcon = root.findViewById(R.id.adIcon);
        adContainer = root.findViewById(R.id.adContainer);
        adImage = root.findViewById(R.id.adImage);
        adTitle = root.findViewById(R.id.adTitle);
        adSubtitle = root.findViewById(R.id.adSubtitle);
        adBody = root.findViewById(R.id.adBody);
        adClickArea = root.findViewById(R.id.adClickArea);
    }

    public static EsContentAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.es_content_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EsContentAdViewBinding(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as no variable can change.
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
