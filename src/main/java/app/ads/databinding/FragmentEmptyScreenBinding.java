/*
 * Binds the card-screen page and copies a TimeTicker's time, date and day texts into three
 * TextViews. setViewModel stores the model and, when a lifecycle owner is already set, observes
 * its three LiveData so each change runs executePendingBindings. That rebind copies all three
 * current values. If the owner is set after setViewModel, no observers are added. All other views
 * are looked up once and left to the page.
 */
package app.ads.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import O00O0O00.oooO000.oooO000.ooOoo0.clock.TimeTicker;
import cn.mandroidtwo.igctsfun.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of the card-screen page (ec__layout_empty_screen): the clock texts come from the view model's time texts; the title, settings icon, animation, battery level text and animation, and the ad container. */
public class FragmentEmptyScreenBinding extends ViewDataBinding {

    public final TextView timeText;
    public final TextView dateText;
    public final TextView dayText;
    public final TextView titleText;
    public final ImageView settingsIcon;
    public final LottieAnimationView lottieView;
    public final TextView progressText;
    public final LottieAnimationView progressAnimation;
    public final FrameLayout adContainer;

    private TimeTicker mViewModel;

    public FragmentEmptyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        timeText = root.findViewById(R.id.timeText);
        dateText = root.findViewById(R.id.dateText);
        dayText = root.findViewById(R.id.dayText);
        titleText = root.findViewById(R.id.titleText);
        settingsIcon = root.findViewById(R.id.settingsIcon);
        lottieView = root.findViewById(R.id.lottieView);
        progressText = root.findViewById(R.id.progressText);
        progressAnimation = root.findViewById(R.id.progressAnimation);
        adContainer = root.findViewById(R.id.adContainer);
        // The tag lets DataBindingUtil find this binding from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    public void setViewModel(TimeTicker viewModel) {
        mViewModel = viewModel;
        // This is null until setLifecycleOwner has been called on the binding, and then no
        // observers are registered.
        LifecycleOwner owner = getLifecycleOwner();
        if (viewModel != null && owner != null) {
            // Each call adds a new set of three observers, and every observer rebinds all three
            // texts, not just its own.
            viewModel.getTimeText().observe(owner, text -> executePendingBindings());
            viewModel.getDateText().observe(owner, text -> executePendingBindings());
            viewModel.getDayText().observe(owner, text -> executePendingBindings());
        }
        // Schedules a rebind so the texts take the model's current values without waiting for a
        // change.
        invalidateAll();
    }

    public TimeTicker getViewModel() {
        return mViewModel;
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
        // With no model the texts keep whatever they showed; a null LiveData value sets empty
        // text.
        if (mViewModel != null) {
            timeText.setText(mViewModel.getTimeText().getValue());
            dateText.setText(mViewModel.getDateText().getValue());
            dayText.setText(mViewModel.getDayText().getValue());
        }
    }
}
