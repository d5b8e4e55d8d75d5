package app.media.clean

/** Type tab option of the document cleaner: Shows the documents of the first type filter (16), as SortThreeAction does for 512. */
class SortDocumentsAction(val owner: HomeTabsFragment) : Function0<Unit> {
    override fun invoke() {
        owner.viewModel.positions.value = 16
    }
}
