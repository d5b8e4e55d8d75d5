package app.core.feed.news.data.source

import app.media.download.Resource
import sdk.share.model.AccountKey
import sdk.share.model.ShareContent

/**
 * A news source (the Baidu content feed): the channel list, a page of news of the default channel or of a
 * given one, and the pages kept in memory per channel.
 */
interface NewsDataSource {

    suspend fun loadNews(refreshType: Int): Resource<List<ShareContent>>

    suspend fun getNewsPage(appInfo: AccountKey, refreshType: Int): Resource<List<ShareContent>>

    suspend fun getCachedNews(appInfo: AccountKey): List<ShareContent>?

    suspend fun buildNewsList(refreshType: Int): Resource<List<AccountKey>>

    suspend fun cacheNews(appInfo: AccountKey, news: List<ShareContent>?): Boolean
}
