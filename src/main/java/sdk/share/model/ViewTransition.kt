/*
 * Names a transition and groups its anchor, visible and shared views.
 */
package sdk.share.model

import android.view.View

data class ViewTransition(
    val name: String,
    val anchor: View,
    val visibleViews: List<View>,
    val sharedViews: List<View>
)
