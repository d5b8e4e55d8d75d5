package app.media.clean

/** Type tab option of the document cleaner: Shows the documents of the type filter 256, as SortThreeAction does for 512. */
class TabPageListener(val owner: HomeTabsFragment) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.positions.value = 256
    }
}
