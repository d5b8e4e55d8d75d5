package app.text.links

/**
 * One permission line of the welcome dialog: icon, name, description and the permission.
 */
data class LinkSpec(
    val icon: Int,
    val title: String,
    val subtitle: String,
    val permission: String
)
