package app.console.props.reflect

import java.lang.reflect.Method

/** Holds a method found by reflection, so that BuildInfoProvider looks it up only once. */
class MethodCache {
    @Volatile
    var method: Method? = null
}
