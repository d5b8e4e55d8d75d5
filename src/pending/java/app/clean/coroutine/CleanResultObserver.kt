/*
 * Pushes each scan-result update into the clean screen: the value is bound to the fragment's
 * container, then each category is routed by its type. Type-1 categories are graded by timestamp.
 * A Perfect grade logs a screen event and shows the panel. Other grades rebuild the presenter's
 * grouped list and mirror it into the view model's default sort. All other types go to
 * bindItemView.
 */
package app.clean.coroutine

import android.view.View
import androidx.lifecycle.Observer
import app.media.download.AudioSettings
import app.media.download.MediaItem
import app.analytics.EventTracker
import app.sort.model.TabSettings
import app.sort.viewmodel.FilterViewModel
import app.security.crypto.Base64Decryptor
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * 扫描结果观察者
 * 将扫描结果更新到列表 Adapter
 */
class CleanResultObserver<T>(private val fragment: TxCleanFragment) : Observer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val settings = value as AudioSettings
        fragment.cleanContainer.bindData(fragment.cleanContainer.context, settings)

        // The container is bound before this check, so a missing effect or item list still
        // refreshes it.
        val categories = settings.effect?.items ?: return

        for (category in categories) {
            val type = category.type

            if (type != 1) {
                fragment.cleanPresenter.bindItemView(type!!, category)
                continue
            }

            // type 为 1：按 timestamp 分级，非 Perfect 时按 index 分组填充列表
            val presenter = fragment.cleanPresenter
            // Resets the default sort and sets endTime and startTime each to the sum of the
            // groups' cacheTime (10 and 20 give 30). It then replaces the sort's items with the
            // groups and dispatches it.
            val updateUi: (ArrayList<TabSettings>) -> Unit = { groups ->
                val vm = fragment.viewModel as FilterViewModel
                vm.defaultSort.items = arrayListOf()
                vm.defaultSort.endTime = 0
                vm.defaultSort.startTime = 0
                groups.forEach { group ->
                    vm.defaultSort.apply {
                        endTime += group.cacheTime
                        startTime += group.cacheTime
                    }
                }
                vm.defaultSort.items?.clear()
                vm.defaultSort.items?.addAll(groups)
                vm.sortItems.dispatch(vm.defaultSort)
            }
            // 小于 1024000 为 Perfect，小于 52428800 为 Health，其余为 Warn
            val resolution = if (category.timestamp < 1024000L) TxUiHelper.GRADE.Perfect
            else if (category.timestamp < 52428800L) TxUiHelper.GRADE.Health else TxUiHelper.GRADE.Warn

            // Example: timestamp 2,000,000 is not below 1,024,000 but is below 52,428,800, so it
            // grades Health and takes the list branch.
            if (resolution == TxUiHelper.GRADE.Perfect) {
                val tabType = when (presenter.selectedPosition) {
                    2 -> KeyedByteDecoder.decode(byteArrayOf(), 190)
                    4 -> KeyedByteDecoder.decode(byteArrayOf(), 41)
                    else -> Base64Decryptor.decryptBase64(
                        byteArrayOf(),
                        207
                    )
                }
                EventTracker.recordScreen( KeyedByteDecoder.decode(
                    byteArrayOf(),
                    170
                ), tabType)
                presenter.binding.panelView.visibility = View.VISIBLE
                presenter.binding.adView.visibility = View.GONE
            } else {
                // 按 index 分组填充列表
                presenter.binding.panelView.visibility = View.GONE
                presenter.binding.adView.visibility = View.VISIBLE
                // The list is cleared first so groups from an earlier update don't pile up. If
                // children is null, the list stays empty and is still submitted.
                presenter.items.clear()
                val groupedBySize = category.children?.groupBy { it.index }
                groupedBySize?.forEach { (sizeType, imageList) ->
                    val groupName = when (sizeType) {
                        // The group name is chosen by index: 1 uses zipCode, 4 uses country, and
                        // anything else uses phone. A null listState or field becomes an empty
                        // string.
                        1 -> presenter.listState?.zipCode
                        4 -> presenter.listState?.country
                        else -> presenter.listState?.phone
                    } ?: ""

                    val mutableList = ArrayList<MediaItem>()
                    var totalSize = 0L
                    imageList.forEach {
                        // The group total sums the children's lastModified values, so 100 and 250
                        // give 350.
                        totalSize += it.lastModified
                        mutableList.add(it)
                    }
                    presenter.items.add(
                        TabSettings(
                            false, groupName, totalSize, mutableList
                        )
                    )
                }
                presenter.expandAdapter.submit(presenter.items)
                updateUi(presenter.items)
                presenter.expandAdapter.notifyDataSetChanged()
            }
        }
    }
}
