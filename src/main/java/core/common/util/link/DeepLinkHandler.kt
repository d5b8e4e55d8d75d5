package core.common.util.link

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

// Opens the deep link that started an activity: the path of the intent's data uri as a route.
class DeepLinkHandler private constructor() {

    fun handle(activity: Activity) {
        val path = activity.intent?.data?.path ?: return
        ARouter.getInstance().build(path).navigation(activity)
    }

    companion object {
        val instance: DeepLinkHandler by lazy { DeepLinkHandler() }
    }
}
