/*
 * Holds the relative API path segments as one list in a fixed order. @JvmField makes the list a
 * plain static field for Java callers.
 */
package app.network.weather.endpoints

object ApiEndpoints {
    /**
     * The list is a mutable ArrayList, so any holder of this shared instance can change its order
     * or contents.
     */
    @JvmField
    val PATH_ELEMENTS_ORDERED: java.util.ArrayList<String> = arrayListOf(
        *arrayOf(
            "GetGeoAddressbyName/v1",
            "GetGeoAddressbyLocation/v1",
            "v3/geocode/regeo",
            "",
            "cy/getIpAddr",
            "getHotCitys/v1",
            "getAreaListBySelect/v1",
            "getAreaListBySearch/v1",
            "recordCityClick/v1",
            "GetGeoAddressbyName/v2",
            "cy/getIpInfo"
        )
    )
}
