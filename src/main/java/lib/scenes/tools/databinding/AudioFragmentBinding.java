/*
 * Binds the audio_fragment layout. inflate inflates the layout, adds it to the parent when asked,
 * and calls the private constructor, which looks up the five views by id once. The layout has no
 * bound variables, so the binding only holds views. invalidateAll requests a rebind that has
 * nothing to do, and hasPendingBindings always answers false.
 */
package lib.scenes.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the volume page (audio_fragment): title bar, gauge animation, percentage, full-volume button and the app-group list. */
public class AudioFragmentBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final NewTitleBar titleBar;
    public final TextView percentView;
    /**
     * Typed as a plain View, so any widget with this id fits; a caller needing more must cast it.
     */
    public final View fullVolumeView;
    public final RecyclerView recyclerView;

    private AudioFragmentBinding(View root) {
        // A null component and 0 local fields mean the binding observes nothing.
        super((DataBindingComponent) null, root, 0);
        lottieView = root.findViewById(R.id.lottieView);
        titleBar = root.findViewById(R.id.titleBar);
        percentView = root.findViewById(R.id.percentView);
        fullVolumeView = root.findViewById(R.id.fullVolumeView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static AudioFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the inflater can use parent to build the root's layout params
        // without attaching it. Attaching by hand below needs a non-null parent.
        View root = inflater.inflate(R.layout.audio_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AudioFragmentBinding(root);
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
