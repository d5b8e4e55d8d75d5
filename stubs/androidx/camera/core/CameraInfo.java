package androidx.camera.core;

import androidx.lifecycle.LiveData;

/** Stand-in for CameraX's CameraInfo (androidx.camera, not served): the stand-in camera's zoom state. */
public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
