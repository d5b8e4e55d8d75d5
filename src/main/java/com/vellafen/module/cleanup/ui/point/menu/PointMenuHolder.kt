/*
 * Loads risk items for the point menu: getMenuList launches a viewModelScope coroutine that
 * queries a lazily built PointRepository and publishes the result through menuListMutable, which
 * menuList also references.
 */
package com.vellafen.module.cleanup.ui.point.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.drawing.shape.model.NamedString
import app.drawing.shape.repository.PointRepository
import app.ui.binding2.BaseViewModel
import kotlinx.coroutines.launch

class PointMenuHolder : BaseViewModel() {

    val viewModelLazy = lazy { PointRepository() }

    val menuListMutable = MutableLiveData<List<NamedString>>()

    @JvmField
    var menuList: MutableLiveData<List<NamedString>> = menuListMutable

    fun getMenuList() {
        viewModelScope.launch {
            menuListMutable.value = viewModelLazy.value.dataSourceLazy.value.getRiskItems()
        }
    }

}
