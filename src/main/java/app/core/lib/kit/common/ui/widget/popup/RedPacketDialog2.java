package app.core.lib.kit.common.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's popup windows (T: the popup's own class, for chained setters): set up with the
 * setters, made by apply() from its layout (the view listener then wires the views), shown under an
 * anchor view with showPopupWindow(anchor), optionally dimming the screen behind it, and closed with dismiss().
 */
public abstract class RedPacketDialog2<T extends RedPacketDialog2<T>> implements PopupWindow.OnDismissListener {

    private static final float DIM_AMOUNT = 0.7f;

    protected Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private View anchorView;
    private int layoutId;
    private boolean focusable = true;
    private boolean backgroundDimEnable;
    private ColorDrawable dimDrawable;
    private ViewGroup dimRoot;
    private OnViewListener onViewListener;
    private OnPopupEventListener onPopupEventListener;

    /** Wires the views of the popup's layout once it is made. */
    public interface OnViewListener {
        void initViews(View view, RedPacketDialog2 popup);
    }

    /** Told before the popup shows, when it shows and when it is dismissed. */
    public interface OnPopupEventListener {
        void onDismiss(RedPacketDialog2 popup);

        void onShow(RedPacketDialog2 popup);

        void onForShown(RedPacketDialog2 popup);
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return self();
    }

    public T setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setBackgroundDimEnable(boolean backgroundDimEnable) {
        this.backgroundDimEnable = backgroundDimEnable;
        return self();
    }

    public T setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return self();
    }

    public T setOnPopupEventListener(OnPopupEventListener onPopupEventListener) {
        this.onPopupEventListener = onPopupEventListener;
        return self();
    }

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /** Makes the popup window from the layout and lets the view listener wire its views. */
    public T apply() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return self();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Shows the popup under [anchor] (or the anchor view set before, when [anchor] is null). */
    public void showPopupWindow(View anchor) {
        if (popupWindow == null) {
            apply();
        }
        View target = anchor != null ? anchor : anchorView;
        if (onPopupEventListener != null) {
            onPopupEventListener.onForShown(this);
        }
        if (backgroundDimEnable) {
            dimBehind(target);
        }
        popupWindow.showAsDropDown(target);
        if (onPopupEventListener != null) {
            onPopupEventListener.onShow(this);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (dimRoot != null) {
            dimRoot.getOverlay().remove(dimDrawable);
            dimRoot = null;
        }
        if (onPopupEventListener != null) {
            onPopupEventListener.onDismiss(this);
        }
    }

    private void dimBehind(View anchor) {
        ViewGroup root = (ViewGroup) anchor.getRootView();
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        dimDrawable.setAlpha((int) (255 * DIM_AMOUNT));
        root.getOverlay().add(dimDrawable);
        dimRoot = root;
    }
}
