/*
 * Toggles one TabSettings in defaultSort: selecting adds its cacheTime to startTime and stores it
 * in items, deselecting subtracts the cacheTime and removes it. Both paths then push defaultSort
 * to sortItems.
 */
package app.clean.coroutine

import app.sort.model.TabSettings
import app.sort.viewmodel.FilterViewModel
import com.vellafen.module.tx.TxCleanFragment

class TxCleanSelectAction(val fragment: TxCleanFragment) :
    (Boolean, TabSettings) -> Unit {
    override operator fun invoke(isSelect: Boolean, data: TabSettings) {
        val viewModel = fragment.getViewModel() as FilterViewModel
        if (isSelect) {
            viewModel.defaultSort.startTime += data.cacheTime
            //选中添加到选中列表里面
            if (viewModel.defaultSort.items != null && viewModel.defaultSort.items!!.contains(data)) {
                viewModel.defaultSort.items?.remove(data)
            }
            viewModel.defaultSort.items?.add(data)
        } else {
            viewModel.defaultSort.startTime -= data.cacheTime
            if (viewModel.defaultSort.items != null && viewModel.defaultSort.items!!.contains(data)) {
                viewModel.defaultSort.items?.remove(data)
            }

        }
        //更新列表面的总大小
        viewModel.sortItems.update(viewModel.defaultSort)
    }
}
