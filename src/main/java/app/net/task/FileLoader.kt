/*
 * Contract for loaders that report grouped file results through a callback and can be stopped.
 */
package app.net.task

import app.data.model2.ItemDetail
import app.media.download.MenuItem
import io.reactivex.rxjava3.functions.Consumer

interface FileLoader {
    // 加载文件
    fun loadFiles(
        targetPkgs: Map<String, List<ItemDetail>>,
        callback: Consumer<MenuItem>,
        filterCode: Int
    )

    fun stop()
}
