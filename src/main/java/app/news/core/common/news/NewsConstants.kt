package app.news.core.common.news

import app.image.log.Logger
import app.ui.fragment.LabelledFragment

object NewsConstants {
    // the news pages log under the news logger
    @JvmField
    val TAG: Logger = LabelledFragment
}
