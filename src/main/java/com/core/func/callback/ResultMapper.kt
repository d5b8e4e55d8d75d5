package com.core.func.callback

/**
 * Maps one value to a result; the ad pipeline's interceptors (PrivacyCheck) are ResultMappers
 * from a load task to whether they hold it back.
 */
interface ResultMapper<T, R> {
    fun apply(t: T): R
}
