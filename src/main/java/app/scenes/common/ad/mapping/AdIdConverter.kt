package app.scenes.common.ad.mapping

/**
 * The popup scene page's ad ids: a scene's ad name is the placement that the ad loader takes
 * (as the flow's plaque page hands its step ad names to AdLoader as they are).
 */
object AdIdConverter {
    fun convert(name: String): String = name
}
