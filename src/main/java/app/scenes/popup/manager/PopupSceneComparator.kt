/*
 * Treats all scenes as equal, since compare returns 0 for any pair.
 */
package app.scenes.popup.manager

class PopupSceneComparator : Comparator<PopupScene> {
    override fun compare(
        o1: PopupScene,
        o2: PopupScene
    ): Int {
        return compareValues(0, 0)
    }
}
