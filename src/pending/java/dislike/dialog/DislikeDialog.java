package dislike.dialog;

import app.storage.files.AppContextHolder;
import app.sdk.core.ui.util.common.UiUtils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeDialogLinear;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.view.dislike.DPNewDPDislikeRelativeLayout;
import com.bytedance.sdk.dp.core.view.dislike.DPPageFlipper;

import java.util.WeakHashMap;

/**
 * Arrow popup placed against anchorView. Its position is computed in onWindowFocusChanged, once
 * for each listener that is set.
 */
public class DislikeDialog extends BaseDialog
        implements BrowserWebViewClient, BrowserChromeClient.PageFlipperListener {

    public BrowserChromeClient flipper;
    public AnimationHelper.DislikeState dislikeState;

    public BrowserWebViewClient.DislikeListenerHandle listener;
    public DislikeHost host;
    public View anchorView;
    public boolean arrowOnTop;
    public boolean focusVisible;
    
    public int currentIndex;

    
    public DislikePage[] pages;

    
    public Resources resources;

    public DPNewDPDislikeRelativeLayout contentView;

    
    public ImageView topArrow;

    
    public ImageView bottomArrow;

    
    public DPPageFlipper mainFlipper;

    public DPDislikeDialogLinear dialogLayout;

    public WindowManager.LayoutParams windowParams;

    public DislikeDialog.HostHolder hostHolder;

    public DislikeDialog(Activity activity, DislikeDialog.DislikeHost host, View anchorView) {
        super(activity, R.style.ttdp_dislike_dialog_style);
        focusVisible = false;
        currentIndex = 0;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.host = host;
        this.anchorView = anchorView;
        this.hostHolder = new DislikeDialog.HostHolder(host);
        // Resources and the inflater come from the application context, not from the activity
        // passed in.
        resources = AppContextHolder.INSTANCE.getContext().getResources();
        LayoutInflater layoutInflater =
                (LayoutInflater) AppContextHolder.INSTANCE.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogLayout =
                (DPDislikeDialogLinear)
                        layoutInflater.inflate(R.layout.ttdp_dislike_dialog_layout, null);
        contentView = dialogLayout.findViewById(R.id.ttdp_dislike_content_view);
        if (contentView != null) {
            topArrow = contentView.findViewById(R.id.ttdp_dislike_top_arrow);

            mainFlipper = contentView.findViewById(R.id.ttdp_dislike_main_layout);
            bottomArrow = contentView.findViewById(R.id.ttdp_dislike_bottom_arrow);
            DPDislikeRelativeLayout wrapper = contentView;
            if (mainFlipper != null) {
                wrapper.o0ooO0O = mainFlipper;
            }
            DPPageFlipper pageFlipper = mainFlipper;
            flipper = pageFlipper;
            // Only slot 0 is filled here, so showPage does nothing for indices 1 and 2 while their
            // slots hold null.
            pages = new DislikePage[3];
            pages[0] = new CountdownDialog(pageFlipper, this, hostHolder);
            // Prepare the flipper with a single page slot, starting at the first page.
            pageFlipper.removeAllViews();
            pageFlipper.setMeasureAllChildren(false);
            pageFlipper.o0ooO0O = true;
            pageFlipper.o00oo00O = this;
            // Clamped to the range 1 to 32. With both bounds at 1 this always yields 1, so the
            // loops below run once.
            pageFlipper.o0OoOO = Math.min(32, Math.max(1, 1));
            pageFlipper.o00Ooo = new int[1];
            pageFlipper.ooOOOO0O = new int[1];
            pageFlipper.oooOooO0 = new int[1];
            for (int i = 0; i < pageFlipper.o00Ooo.length; i++) {
                pageFlipper.o00Ooo[i] = -1;
            }
            for (int i = 0; i < pageFlipper.o0OoOO; i++) {
                pageFlipper.oooO000(i);
            }
            pageFlipper.ooO0o0oO(0);
        }
        dialogLayout.setListenerView(contentView);
        dialogLayout.setListener(
                new DPDislikeDialogLinear.ooO0o0oO() {
                });
        dislikeState = new AnimationHelper.DislikeState();
        setContentView(dialogLayout);
        // Touching outside and pressing back both end in dismiss(), because cancel() is overridden
        // to call it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        windowParams = window.getAttributes();

        // The window fills the screen from the top-right corner. The content is then placed with
        // setX/setY, not with window offsets.
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        windowParams.x = 0;
        windowParams.y = 0;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.alpha = 1f;
        windowParams.windowAnimations = 0;
        // Dims what lies behind the window at 0.3, where 0 is no dim and 1 is fully dark.
        windowParams.dimAmount = 0.3f;
        window.setAttributes(windowParams);
        contentView.setCallback(
                new DPDislikeRelativeLayout.ooO0o0oO() {
                    @Override
                    public void a() {
                        // No action needed.
                    }
                });
    }

    public int getBottomArrowHeight() {
        return bottomArrow.getHeight();
    }

    /**
     * Sends every cancel through dismiss, so the registry entry and the activity reference are
     * always cleared.
     */
    @Override
    public void cancel() {
        dismiss();
    }

    /**
     * The window dismissal is skipped while the activity is finishing or destroyed, and any
     * exception from it is swallowed. Registry removal and the activity reset still run in every
     * case.
     */
    @Override
    public void dismiss() {
        Activity activity = this.activity;
        // instanceof is false for a null activity, so that case takes the unguarded branch.
        if (activity instanceof Activity) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    super.dismiss();
                } catch (Exception e) {
                    // ignored
                }
            }
        } else {
            try {
                super.dismiss();
            } catch (Exception e) {
                // ignored
            }
        }

        WeakHashMap<Object, Object> dialogs = DialogRegistry.getInstance().shownDialogs;
        if (dialogs != null) {
            dialogs.remove(this);
        }

        this.activity = null;
    }

    public int getContentRightMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        return params.rightMargin;
    }

    /**
     * Animates the flipper from the current page's stored height to the target page's height over
     * 300 ms. An index outside the array, or one with an empty slot, is ignored.
     */
    public void showPage(int pageIndex) {
        DislikePage page = getPage(pageIndex);
        if (page != null) {
            contentView.setClipAnimationEnable(false);
            boolean downUp = dislikeState.arrowOnBottom;
            final float startX = contentView.getX();
            final float startY = contentView.getY();
            int[] pageHeights = ((DPPageFlipper) flipper).oooOooO0;
            int start = pageHeights[currentIndex];
            int end = pageHeights[pageIndex];
            boolean arrowState = dislikeState.hasArrowSpace;
            final int startContentY = dislikeState.contentY;
            // Target content height, e.g. measured 400 with page heights 200 then 260 gives 460.
            int diff = end - start + getContentHeight();
            AnimationHelper.getInstance()
                    .prepareArrow(AppContextHolder.INSTANCE.getContext(), this, anchorView, diff);
            final int scrollYDelta;
            // If hasArrowSpace went from true to false across prepareArrow, the arrows are hidden
            // and the content shifts by the change in contentY. Otherwise it stays put.
            if (arrowState && !dislikeState.hasArrowSpace) {
                hideArrows();
                scrollYDelta = dislikeState.contentY - startContentY;
            } else {
                scrollYDelta = 0;
            }

            ValueAnimator animator = ValueAnimator.ofInt(new int[]{start, end}).setDuration(300L);
            // Same easing curve as the reveal animation on first show.
            PathInterpolator pathInterpolator = new PathInterpolator(0.14F, 1.0F, 0.34F, 1.0F);
            animator.setInterpolator(pathInterpolator);
            animator.addUpdateListener(
                    new PageAnimListener(this, end, start, downUp, scrollYDelta, startX, startY));
            animator.start();
        }
    }

    public void hideArrows() {
        topArrow.setVisibility(View.GONE);
        bottomArrow.setVisibility(View.GONE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        BrowserWebViewClient.DislikeListenerHandle listener = this.listener;
        if (listener != null) {
            // The listener must be an AnimationHelper.PopupListener, or this cast throws.
            AnimationHelper.PopupListener popupListener = (AnimationHelper.PopupListener) listener;
            AnimationHelper.getInstance();
            Context context = popupListener.anchorView.getContext();
            View view = popupListener.anchorView;
            if (view != null && context != null) {
                DislikeHost host = this.host;
                if (host != null) {
                    DislikeHost.HostBounds bounds = host.getHostBounds();
                    AnimationHelper.DislikeState state = dislikeState;
                    if (state != null) {
                        // Cleared before measuring, so this placement runs once per listener
                        // assignment.
                        this.listener = null;
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        UiUtils.measureScreen(context);
                        int screenWidth = UiUtils.screenWidth;
                        UiUtils.measureScreen(context);
                        int bottom = UiUtils.screenHeight;
                        UiUtils.loadDisplayInfo(context);
                        int width = view.getWidth();
                        // Distance of the anchor's center from the right screen edge, shifted for the arrow.
                        int arrowRight = screenWidth - (view.getPaddingLeft() + width - view.getPaddingRight()) / 2 - location[0]
                                + (int) context.getResources().getDimension(R.dimen.ttdp_dislike_dialog_arrow_shift);
                        int anchorY = location[1];
                        int height = view.getHeight();
                        // Vertical room is the host bounds clipped to the screen. If they do not
                        // overlap (top >= bottom), the range from 0 to screen height is used
                        // instead.
                        int top = Math.max(bounds.top, 0);
                        int min = Math.min(bottom, bounds.bottom);
                        if (top >= min) {
                            top = 0;
                        } else {
                            bottom = min;
                        }
                        int spaceBelow = bottom - anchorY - height;
                        int spaceAbove = anchorY - top;
                        int barSpace = context.getResources()
                                .getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_tobar_space);
                        int contentY;
                        // Content goes below the anchor, with the arrow on top, only when strictly
                        // more room lies below. A tie places it above.
                        if (spaceBelow > spaceAbove) {
                            setArrowOnTop(true);
                            contentY = anchorY + height - 0;
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topArrow.getLayoutParams();
                            // An arrow that has not been laid out has width 0, so it is measured
                            // unconstrained to get a usable width.
                            if (topArrow.getWidth() == 0) {
                                topArrow.measure(0, 0);
                                layoutParams.rightMargin = arrowRight - topArrow.getMeasuredWidth() / 2 - getContentRightMargin();
                            } else {
                                layoutParams.rightMargin = arrowRight - topArrow.getWidth() / 2 - getContentRightMargin();
                            }
                            int radius = AppContextHolder.INSTANCE.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_radius);
                            // A margin below the corner radius is replaced by half the radius,
                            // e.g. radius 16 and margin 5 give 8.
                            if (layoutParams.rightMargin < radius) {
                                layoutParams.rightMargin = radius / 2;
                            }
                            topArrow.setLayoutParams(layoutParams);
                            // Falls back to the bottom arrow's height while the top arrow reports
                            // 0, such as before layout.
                            int arrowHeight = getTopArrowHeight() > 0 ? getTopArrowHeight() : getBottomArrowHeight();
                            // Content that does not fit below is pulled up by the shortfall plus
                            // the arrow height, and the arrows are hidden. E.g. content 500, bar
                            // 20, room 400, arrow 10: up 130.
                            if (spaceBelow > getContentHeight() + barSpace) {
                                state.hasArrowSpace = true;
                            } else {
                                hideArrows();
                                contentY -= getContentHeight() + barSpace - spaceBelow + arrowHeight;
                                state.hasArrowSpace = false;
                            }
                            arrowOnTop = true;
                            state.arrowOnBottom = false;
                        } else {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomArrow.getLayoutParams();
                            if (bottomArrow.getWidth() == 0) {
                                bottomArrow.measure(0, 0);
                                layoutParams.rightMargin = arrowRight - bottomArrow.getMeasuredWidth() / 2 - getContentRightMargin();
                            } else {
                                layoutParams.rightMargin = arrowRight - bottomArrow.getWidth() / 2 - getContentRightMargin();
                            }
                            int radius = AppContextHolder.INSTANCE.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_radius);
                            if (layoutParams.rightMargin < radius) {
                                layoutParams.rightMargin = radius / 2;
                            }
                            bottomArrow.setLayoutParams(layoutParams);
                            setArrowOnTop(false);
                            arrowOnTop = false;
                            int contentHeight = getContentHeight();
                            int arrowHeight = getTopArrowHeight() > 0 ? getTopArrowHeight() : getBottomArrowHeight();
                            contentY = anchorY - contentHeight - 0;
                            int requiredSpace = contentHeight + barSpace;
                            // Content that does not fit above is pushed down by the shortfall plus
                            // the arrow height. E.g. content 500, bar 20, room 400, arrow 10: down
                            // 130.
                            if (spaceAbove > requiredSpace) {
                                state.hasArrowSpace = true;
                            } else {
                                state.hasArrowSpace = false;
                                hideArrows();
                                contentY = requiredSpace - spaceAbove + arrowHeight + contentY;
                            }
                            state.arrowOnBottom = true;
                        }
                        RelativeLayout.LayoutParams flipperParams = (RelativeLayout.LayoutParams) mainFlipper.getLayoutParams();
                        int maxWidth = resources.getDimensionPixelSize(R.dimen.ttdp_dislike_dialog_max_width);
                        UiUtils.measureScreen(AppContextHolder.INSTANCE.getContext());
                        // When the screen exceeds the max width plus the outside padding on both
                        // sides, the flipper keeps the max width, aligned right. Otherwise it
                        // stretches between the parent's left and right edges (rules 9 and 11,
                        // width MATCH_PARENT).
                        if (UiUtils.screenWidth
                                > resources.getDimensionPixelSize(R.dimen.ttdp_dislike_list_item_horizontal_outside_padding)
                                * 2 + maxWidth) {
                            flipperParams.addRule(11);
                            flipperParams.width = maxWidth;
                        } else {
                            flipperParams.addRule(11);
                            flipperParams.addRule(9);
                            flipperParams.width = -1;
                        }
                        mainFlipper.setLayoutParams(flipperParams);
                        // The reveal runs only while animateOnShow is set. The flag is cleared
                        // below, so later passes take the other branch.
                        if (state.animateOnShow) {
                            ViewGroup.MarginLayoutParams dialogParams = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
                            ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                            contentView.setX(dialogParams.leftMargin + 0 + contentParams.leftMargin);
                            contentView.setY(dialogParams.topMargin + contentY + contentParams.topMargin);
                            show();
                            // The reveal needs a measured size. With zero width or height the
                            // dialog is shown without animating.
                            if (contentView.getMeasuredWidth() > 0 && contentView.getMeasuredHeight() > 0) {
                                contentView.setClipAnimationEnable(true);
                                int measuredHeight = contentView.getMeasuredHeight();
                                // Arrow on top reveals downward from 0 to full height. Arrow below
                                // reveals upward, counting the height back to 0.
                                if (arrowOnTop) {
                                    ValueAnimator animator = ValueAnimator.ofInt(0, measuredHeight).setDuration(300L);
                                    contentView.setFromBottomToTop(false);
                                    animator.setInterpolator(new PathInterpolator(0.14F, 1.0F, 0.34F, 1.0F));
                                    animator.addUpdateListener(new ExpandDownListener(this));
                                    animator.start();
                                } else {
                                    ValueAnimator animator = ValueAnimator.ofInt(measuredHeight, 0).setDuration(300L);
                                    contentView.setFromBottomToTop(true);
                                    animator.setInterpolator(new PathInterpolator(0.14F, 1.0F, 0.34F, 1.0F));
                                    animator.addUpdateListener(new ExpandUpListener(this));
                                    animator.start();
                                }
                            }
                        } else if (state.arrowOnBottom) {
                            ViewGroup.MarginLayoutParams dialogParams = (ViewGroup.MarginLayoutParams) dialogLayout.getLayoutParams();
                            ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                            contentView.setX(dialogParams.leftMargin + 0 + contentParams.leftMargin);
                            contentView.setY(dialogParams.topMargin + contentY + contentParams.topMargin);
                            show();
                        }
                        // Kept so showPage can tell how far the content moved when arrow space is
                        // lost.
                        state.contentY = contentY;
                        state.animateOnShow = false;
                    }
                }
            }
        }

        if (hasFocus != focusVisible) {
            focusVisible = hasFocus;
        }
    }

    @Override
    public void removeListener(BrowserWebViewClient.DislikeListenerHandle listenerHandle) {
        listener = null;
    }

    /**
     * Returns null for a null or empty array, an index outside it, or an unfilled slot.
     */
    public final DislikePage getPage(int index) {
        DislikePage[] dislikePages = pages;
        return dislikePages != null && dislikePages.length > 0
                && index < dislikePages.length && index >= 0
                ? dislikePages[index]
                : null;
    }

    public int getTopArrowHeight() {
        return topArrow.getHeight();
    }

    public void setContentPosition(float x, float y) {
        contentView.setX(x);
        contentView.setY(y);
    }

    /**
     * Exactly one arrow is visible at a time: 0 is View.VISIBLE and 8 is View.GONE.
     */
    public void setArrowOnTop(boolean onTop) {
        UiUtils.setVisibility(topArrow, onTop ? 0 : 8);
        UiUtils.setVisibility(bottomArrow, onTop ? 8 : 0);
        contentView.requestLayout();
    }

    /**
     * Zero until the content has been measured.
     */
    public int getContentHeight() {
        return contentView.getMeasuredHeight();
    }

    @Override
    public void show() {
        super.show();

        // Recorded only after super.show() returns. dismiss() removes the entry again.
        WeakHashMap<Object, Object> dialogs = DialogRegistry.getInstance().shownDialogs;
        if (dialogs != null) {
            dialogs.put(this, null);
        }
    }

    public static class HostHolder {
        public DislikeHost host;

        public HostHolder(DislikeHost host) {
            this.host = host;
        }
    }

    /**
     * getHostBounds must return a non-null value, because onWindowFocusChanged reads its fields
     * directly.
     */
    public abstract static class DislikeHost {
        public abstract DislikeDialog.DislikeHost.HostBounds getHostBounds();

        public static class HostBounds {
            public int top;
            public int bottom;
        }
    }
}
