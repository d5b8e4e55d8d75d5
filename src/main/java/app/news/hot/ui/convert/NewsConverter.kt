package app.news.hot.ui.convert

import sdk.share.model.ShareContent

object NewsConverter {
    // the news of a loaded page: its entries that are news contents
    @JvmStatic
    fun convert(data: List<*>): List<ShareContent> = data.filterIsInstance<ShareContent>()
}
