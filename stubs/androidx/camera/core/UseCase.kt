package androidx.camera.core

/** Stand-in for CameraX's UseCase (androidx.camera, not served): the base of preview, capture and analysis. */
abstract class UseCase
