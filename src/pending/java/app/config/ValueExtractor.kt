package app.config

import oO0oOO0.ooO0o0oO.ooO0o0oO.O00O0O00.O00O0O00.ooO0o0oO
import oO0oOO0.ooO0o0oO.ooO0o0oO.ooOoo0.o0OoOO

object ValueExtractor : o0OoOO<Any, Any> {
    override fun apply(input: Any): Any {
        return ooO0o0oO.ooO0o0oO
    }
}
