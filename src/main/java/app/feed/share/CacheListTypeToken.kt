/*
 * Captures the generic type List<ShareContent> so Gson can deserialize cached lists.
 */
package app.feed.share

import com.google.gson.reflect.TypeToken
import sdk.share.model.ShareContent

class CacheListTypeToken : TypeToken<List<ShareContent>>()
