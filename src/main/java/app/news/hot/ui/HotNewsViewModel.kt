package app.news.hot.ui

import androidx.lifecycle.MutableLiveData
import app.base.ui.ApiViewModel
import app.feed.share.NewsBaiduLoader
import app.media.download.Resource
import sdk.share.model.ShareContent
import sdk.share.model.ShareListener

/**
 * The hot-news list: a refresh loads the first page of news into [listData], the end of the list
 * loads the next page into [loadState]. The pages come from the news source that the hot-news widget's
 * worker reads too.
 */
class HotNewsViewModel : ApiViewModel() {

    var category: String = ""

    var title: String = ""

    @JvmField
    var shareListener: ShareListener? = null

    val listData = MutableLiveData<Resource<List<ShareContent>>>()

    val loadState = MutableLiveData<Resource<List<ShareContent>>>()

    private var page = 0

    fun setLoading(refresh: Boolean) = load(refresh)

    fun setPopupVisible(refresh: Boolean) = load(refresh)

    // the rows of a loaded page
    fun buildItems(first: Boolean, news: List<*>): List<Any> = news.filterNotNull()

    private fun load(refresh: Boolean) {
        launch {
            val next = if (refresh) 1 else page + 1
            val result = NewsBaiduLoader.loaderProvider.value.loadNews(next)
            if (result.isSuccess) {
                page = next
            }
            if (refresh) listData.value = result else loadState.value = result
        }
    }
}
