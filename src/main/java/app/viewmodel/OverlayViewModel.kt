package app.viewmodel

import app.ui.binding2.BaseViewModel

// 不带额外逻辑的 ViewModel，行为全部来自 BaseViewModel
class OverlayViewModel : BaseViewModel()
