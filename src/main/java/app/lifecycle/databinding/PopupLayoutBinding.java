package app.lifecycle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the lock page's weather line (popup_layout): the line's view, its text and its weather icon (WeatherInfoObserver fills them). */
public class PopupLayoutBinding extends ViewDataBinding {

    public final View newsView;
    public final TextView titleText;
    public final ImageView iconImage;

    private PopupLayoutBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        newsView = root.findViewById(R.id.newsView);
        titleText = root.findViewById(R.id.titleText);
        iconImage = root.findViewById(R.id.iconImage);
    }

    public static PopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PopupLayoutBinding(root);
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
