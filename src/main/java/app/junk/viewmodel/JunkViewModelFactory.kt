/*
 * Supplies JunkViewModel instances to ViewModelProvider: create returns a new JunkViewModel when
 * the requested class is JunkViewModel or a supertype of it, and throws IllegalArgumentException
 * for any other class.
 */
package app.junk.viewmodel

import androidx.lifecycle.ViewModel as o000oOoO
import androidx.lifecycle.ViewModelProvider as o0OOo0O0
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class JunkViewModelFactory : o0OOo0O0.Factory {
    /**
     * 创建数据模型
     */
    override fun <T : o000oOoO> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            return JunkViewModel() as T
        }
        throw IllegalArgumentException(ooO0o0oO.oo000oo0(byteArrayOf(),
            0x2D))
    }

}
