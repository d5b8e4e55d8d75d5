/*
 * Holds the magnifier page's views for its fragment. The constructor looks each one up by id on
 * the already inflated root and then tags the root with this binding. The binding has no
 * variables, so executeBindings does nothing, hasPendingBindings is always false and invalidateAll
 * asks for a rebind that has nothing to apply.
 */
package com.app.scenes.databinding;

import android.view.View;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.mandroidtwo.igctsfun.R;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.seekbar.VSeekbar;

/** Binding of the magnifier page (magnifier_fragment): the camera preview, the zoom and brightness sliders and the page's buttons. */
public class MagnifierBinding extends ViewDataBinding {

    public final PreviewView previewView;
    public final View tipView;
    public final View shutterButton;
    public final View flashButton;
    public final View closeButton;
    public final View galleryButton;
    public final VSeekbar zoomSlider;
    public final VSeekbar brightnessSlider;

    public MagnifierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById gives null for an id the layout lacks, so a field can be null if the layout
        // changes; every field is final and set only here.
        previewView = root.findViewById(R.id.preview_view);
        tipView = root.findViewById(R.id.tip_view);
        shutterButton = root.findViewById(R.id.shutter_button);
        flashButton = root.findViewById(R.id.flash_button);
        closeButton = root.findViewById(R.id.close_button);
        galleryButton = root.findViewById(R.id.gallery_button);
        zoomSlider = root.findViewById(R.id.zoom_slider);
        brightnessSlider = root.findViewById(R.id.brightness_slider);
        // Storing the binding under the dataBinding tag id lets DataBindingUtil.getBinding on the
        // root return this same instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
