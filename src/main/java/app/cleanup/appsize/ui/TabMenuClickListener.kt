/*
 * Records a user event, then opens app details on the view-model task that matches the pager's
 * current fragment.
 */
package app.cleanup.appsize.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.EventTracker
import app.manager.AppManagerActivity
import app.security.crypto.StringDecoder

class TabMenuClickListener(val owner: AppManagerActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventTracker.recordUser(StringDecoder.decode(byteArrayOf(), 17))
        // A null fragment or any other fragment type falls through to task 3. A missing task is
        // skipped by the safe call.
        val fragment: Fragment? = owner.pagerAdapter?.currentFragment
        if (fragment is AppUsageFragment) {
            owner.viewModel.tasks.get(1)?.openAppDetails()
        } else if (fragment is AppSizeFragment) {
            owner.viewModel.tasks.get(2)?.openAppDetails()
        } else {
            owner.viewModel.tasks.get(3)?.openAppDetails()
        }
    }
}
