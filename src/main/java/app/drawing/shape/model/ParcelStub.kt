/*
 * A concrete AdConfigParcel subclass that adds nothing. The lint suppression covers the missing
 * CREATOR.
 */
package app.drawing.shape.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelStub : AdConfigParcel()
