/*
 * Fills a navigation Postcard with the fragment's current host results as a parcelable list, and
 * adds nothing when the value is null or not an ArrayList.
 */
package app.networkcheck

import app.drawing.shape.model.SceneLabel
import com.alibaba.android.arouter.facade.Postcard
import java.util.ArrayList
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class RouteArgsLambda (
    private val parent: NetworkCheckFragment
) : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        val networkViewModel = parent.viewModel
        val resultData = networkViewModel.hostResults.value
        // A list of any other type is dropped here rather than converted.
        val intentValue: ArrayList<SceneLabel>? = if (resultData is ArrayList<*>) {
            resultData as ArrayList<SceneLabel>
        } else null

        intentValue?.let {
            postcard.withParcelableArrayList(ooO0o0oO.oo000oo0(byteArrayOf(), 30), it)
        }
    }
}
