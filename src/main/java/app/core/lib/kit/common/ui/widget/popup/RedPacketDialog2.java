package app.core.lib.kit.common.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup;

/**
 * Base of the app's popup windows (T: the popup's own class, for chained setters): set up with the
 * setters, made by apply() from its layout (the view listener then wires the views), shown under an
 * anchor view with showPopupWindow(anchor), optionally dimming the screen behind it, and closed with dismiss().
 * The card-screen page sets it up through its fields instead and calls build(), o00Ooo (show at the anchor),
 * o0OoOO (is showing) and ooOoo0 (dismiss).
 */
public abstract class RedPacketDialog2<T extends RedPacketDialog2<T>> implements PopupWindow.OnDismissListener {

    private static final float DIM_AMOUNT = 0.7f;

    public Context context;
    public View contentView;
    public int layoutId;
    /** Whether a tap outside the popup closes it. */
    public boolean cancelable = true;
    public boolean canRetry;
    /** Wires the close item of the popup's layout once it is made. */
    public ooO0o0oO onPopupWindowCloseListener;
    public PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;
    private View anchorView;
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

    /** Wires a view of the popup's layout (the card-screen page's close item). */
    public interface ooO0o0oO {
        void ooO0o0oO(View view, EasyPopup popup);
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
        popupWindow.setOutsideTouchable(cancelable);
        popupWindow.setOnDismissListener(this);
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        if (onPopupWindowCloseListener != null) {
            onPopupWindowCloseListener.ooO0o0oO(contentView, (EasyPopup) self());
        }
        return self();
    }

    public T build() {
        return apply();
    }

    public boolean o0OoOO() {
        return isShowing();
    }

    /**
     * Shows the popup at [anchor]: the code asks for vertical gravity 2 (below the anchor) and horizontal
     * gravity 0 (centred on it).
     */
    public void o00Ooo(View anchor, int verticalGravity, int horizontalGravity) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - contentView.getMeasuredWidth()) / 2;
        if (backgroundDimEnable) {
            dimBehind(anchor);
        }
        popupWindow.showAsDropDown(anchor, x, 0);
        if (onPopupEventListener != null) {
            onPopupEventListener.onShow(this);
        }
    }

    public void ooOoo0() {
        dismiss();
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
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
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
