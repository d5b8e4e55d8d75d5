/*
 * Carries the HostCallback attached to one native ad slot; equality ignores it.
 */
package com.dalvivia.feed.entity

import app.ui.host.HostCallback

class NativeAdItem {
  /**
   * Null until the first bind requests an ad; later binds reuse it.
   */
  var loader: HostCallback? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is NativeAdItem) return false
    // the loader is not part of equality: any two items compare equal
    return true
  }

  /**
   * Constant 0 matches equals, which treats every instance as equal.
   */
  override fun hashCode(): Int {
    return 0
  }

  override fun toString(): String {
    val builder = StringBuilder()
    O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooO00o0O(byteArrayOf(), 238, builder, null)
    builder.append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 189)).append(null as Any?)
    return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 173, builder)
  }
}
