package app.base.route.params

/**
 * Parameters handed to a routed page: the caller puts them under a key before it opens the route
 * (RouteHelper) and the page reads them back by that key (WebToolBarFragment). One store, made on first use.
 */
class RouteParamStore : HashMap<String, Any?>() {

    companion object {
        @JvmStatic
        var instance: RouteParamStore? = null
    }
}
