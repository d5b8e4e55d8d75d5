package app.media.clean

/** Type tab option of the document cleaner: Shows the documents of the second type filter (32), as SortThreeAction does for 512. */
class CleanDataBinding(val owner: HomeTabsFragment) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.positions.value = 32
    }
}
