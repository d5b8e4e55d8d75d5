/*
 * inflate creates the video sheet's view from its layout and wraps it in this binding. The private
 * constructor finds the video view once, so callers reach the binding only through inflate.
 */
package app.cleanup.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mandroidtwo.igctsfun.R;

/** Binding of the video sheet (cleanup_dialog_video): the video view. */
public class VideoBinding extends ViewDataBinding {

    public final VideoView videoView;

    private VideoBinding(View root) {
        super((DataBindingComponent) null, root, 0);
        videoView = root.findViewById(R.id.videoView);
    }

    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand after a detached inflate, so the returned root is the
        // sheet's view. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.cleanup_dialog_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new VideoBinding(root);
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
