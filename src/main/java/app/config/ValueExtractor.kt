/*
 * Maps any input to the shared empty Completable and ignores the input.
 */
package app.config

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.functions.Function as o0OoOO

object ValueExtractor : o0OoOO<Any, Any> {
    override fun apply(input: Any): Any {
        return CompletableEmpty.INSTANCE
    }
}
