package androidx.camera.core

/** Stand-in for CameraX's ViewPort (androidx.camera, not served): only the type that bindToLifecycle takes. */
class ViewPort private constructor()
