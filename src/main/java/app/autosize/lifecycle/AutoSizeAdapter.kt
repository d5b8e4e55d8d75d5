package app.autosize.lifecycle

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/**
 * AutoSize adapter for Activity scaling.
 */
class AutoSizeAdapter : onAdaptListener {

    /**
     * Called before adaptation.
     */
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // Set screen width and height.
        AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
        AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]
        
        // Set design dimensions based on orientation.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
        }
    }

    /**
     * Called after adaptation.
     */
    override fun onAdaptAfter(target: Any?, activity: Activity) {
        // No implementation needed.
    }
}
