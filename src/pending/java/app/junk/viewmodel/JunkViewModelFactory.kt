package app.junk.viewmodel

import o00oo00O.O0O0O0O.o000oOoO
import o00oo00O.O0O0O0O.o0OOo0O0
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class JunkViewModelFactory : o0OOo0O0.oooO000 {
    /**
     * 创建数据模型
     */
    override fun <T : o000oOoO> ooO0o0oO(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            return JunkViewModel() as T
        }
        throw IllegalArgumentException(ooO0o0oO.oo000oo0(byteArrayOf(),
            0x2D))
    }

}
