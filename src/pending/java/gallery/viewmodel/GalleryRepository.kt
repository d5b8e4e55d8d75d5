/*
 * Loads gallery folder entries and paged media lists from MediaStore on the IO dispatcher and
 * publishes each finished list to a ValueHolder field. getBuckets builds one list with an
 * all-images entry and per-folder image entries, then appends an all-videos entry, and posts it to
 * buckets. getMediaData runs image queries, video queries or both, depending on the mediaTypes
 * string, and posts the rows to mediaResult. Each call builds a fresh local list and posts it only
 * after the IO block returns.
 */
package gallery.viewmodel

import android.content.Context
import android.provider.MediaStore
import android.util.Log

import app.gallery.ui.MediaStoreQuery
import app.model.tag.TagInfo
import app.model.tag.TagRecord
import app.util.LogUtil
import app.security.crypto.StringDecoder as ByteStrings

import support.state.ValueHolder
import app.security.crypto.StringDecoder as ByteDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository {

    val mediaData = ValueHolder<MutableList<TagRecord>>()

    val videoData = ValueHolder<MutableList<TagRecord>>()

    /**
     * Receives the list built by getMediaData; an unrecognized mediaTypes value still posts an
     * empty list here.
     */
    val mediaResult = ValueHolder<MutableList<TagRecord>>()

    /**
     * Receives the list from getBuckets, with image entries first and the video aggregate entry
     * after them.
     */
    val buckets = ValueHolder<MutableList<TagInfo>>()


    /**
     * 在 IO 线程查询图片和视频的文件夹，结果发布到 buckets
     */
    suspend fun getBuckets(context: Context) {

        val result = mutableListOf<TagInfo>()

        withContext(Dispatchers.IO) {

            result.addAll(mutableListOf<TagInfo>().apply {

                val imageThumbnailRepository = MediaStoreQuery.getInstance().thumbnailRepository

                val imageProjection = imageThumbnailRepository.getProjection()

                val imageContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                // Aggregate entry placed at index 0 before any cursor row is read; its key is the
                // string form of Int.MIN_VALUE, which is -2147483648.
                val allPhotoFolder = TagInfo().apply {
                    title = ByteStrings.decode(byteArrayOf(), 166)
                    key = Int.MIN_VALUE.toString()
                }

                add(allPhotoFolder)

                try {
                    // If query returns a null cursor, run is skipped and the list holds only the
                    // aggregate entry.
                    context.contentResolver.query(imageContentUri, imageProjection, null, null, ByteDecoder.decode(byteArrayOf(), 64))
                            .use { cursor ->   // use 自带close
                                cursor?.run {

                                    moveToFirst()  // 游标移动到第一项

                                    do {
                                        val mediaItem = imageThumbnailRepository.readMediaItem(context, cursor)

                                        // A row that maps to an entry already in the list, judged
                                        // by that type's equals, is skipped, so repeated rows add
                                        // one entry.
                                        if (!contains(mediaItem)) {

                                            // Only the first new entry sets the aggregate's
                                            // description; later entries leave it unchanged.
                                            if (allPhotoFolder.description.isNullOrEmpty()) {
                                                // description 为空时取第一项的 description
                                                allPhotoFolder.apply {
                                                    description = mediaItem.description
                                                }
                                            }

                                            add(mediaItem)

                                        }
                                    } while (moveToNext())

                                }
                            }

                } catch (e: Exception) {
                    // A failing query is only logged; the aggregate and any entries read before
                    // the failure still reach result.
                    Log.d(ByteDecoder.decode(byteArrayOf(), 5), ByteDecoder.decode(byteArrayOf(), 112) + e.message)
                }

            })

            result.addAll(mutableListOf<TagInfo>().apply {

                val videoFolderRepository = MediaStoreQuery.getInstance().folderRepository

                val videoProjection = videoFolderRepository.getProjection()

                val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                val videoAllFolder = TagInfo().apply {
                    link = ByteStrings.decode(byteArrayOf(), 108)
                    title = ByteDecoder.decode(byteArrayOf(), 100)
                    key = Int.MIN_VALUE.toString()
                }

                try {

                    context.contentResolver.query(videoUri, videoProjection, null, null, ByteStrings.decode(byteArrayOf(), 22))
                            .use {
                                it?.run {

                                    moveToFirst()

                                    do {
                                        // Per-row results are not added to the list; they only
                                        // supply the aggregate video entry's description.
                                        val storeVideoFolder = videoFolderRepository.queryVideo(context, this)


                                        // Once the description is set, later rows skip this
                                        // branch, so the aggregate is added with the first row's
                                        // description.
                                        if (videoAllFolder.description.isNullOrEmpty()) {
                                            videoAllFolder.description = storeVideoFolder.description
                                            add(videoAllFolder)
                                        }

                                    } while (moveToNext())


                                }
                            }

                } catch (e: Exception) {
                    // If the query threw before any row set the description, the aggregate is
                    // still added, with an empty description.
                    if (videoAllFolder.description.isNullOrEmpty()) {
                        add(videoAllFolder)
                    }

                    Log.d(ByteStrings.decode(byteArrayOf(), 41), ByteStrings.decode(byteArrayOf(), 134) + e.message)
                }
            })
        }

        // Runs after withContext returns, so the post happens on the caller's dispatcher rather
        // than on IO.
        buckets.post(result)
    }

    /**
     * 按 mediaTypes 在 IO 线程查询媒体数据，结果发布到 mediaResult
     */
    suspend fun getMediaData(context: Context, folderName: String, count: Int, offset: Int, mediaTypes: String) {

        val result = mutableListOf<TagRecord>()

        withContext(Dispatchers.IO) {

            // Combined branch: image rows are appended first, then video rows, and both queries
            // receive the same count and offset.
            if (mediaTypes == ByteStrings.decode(byteArrayOf(), 122)) {

                val imageList = MediaStoreQuery.getInstance().queryMedia(context, folderName, count, offset)

                val videoList = MediaStoreQuery.getInstance().queryMediaList(context, folderName, count, offset)
                result.addAll(imageList)
                // A null video list adds nothing, leaving only the image rows.
                videoList?.let { result.addAll(it) }


            } else if (mediaTypes == ByteStrings.decode(byteArrayOf(), 12)) {
                val imageList = MediaStoreQuery.getInstance().queryMedia(context, folderName, count, offset)
                result.addAll(imageList)

            } else if (mediaTypes == ByteDecoder.decode(byteArrayOf(), 162)) {
                val videoList = MediaStoreQuery.getInstance().queryMediaList(context, folderName, count, offset)
                videoList?.let { result.addAll(it) }

            } else {
                // Unknown mediaTypes only writes a log line; result stays empty but is still
                // posted below.
                val item = ByteStrings.decode(byteArrayOf(), 36)
                val method = ByteDecoder.decode(byteArrayOf(), 78)

                LogUtil.logger.log("$item $method")


            }
        }
        mediaResult.post(result)
    }
}
