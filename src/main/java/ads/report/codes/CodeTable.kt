/*
 * Base class with an insertion-ordered table of helper-derived string pairs, a separate cache, and
 * a key list. lookupCode reads only the cache.
 */
package ads.report.codes

internal abstract class CodeTable {

       @JvmField
       val orderedCodes = LinkedHashMap<String, String>(4).apply {
             putAll(
                   arrayOf(
                         o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 188) to o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 228),
                         O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 31) to O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 115),
                         O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 184) to o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 254),
                         O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 164) to O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 14)
                   )
             )
       }

       @JvmField
       val codeCache = hashMapOf<String, String>()

       /**
        * A copy of the keys taken at construction, in insertion order.
        */
       @JvmField
       val codeKeys = orderedCodes.keys.toList()

       /** 缓存中没有或为空时返回默认值 */
       fun lookupCode(code: String): String {
             var oCode = codeCache[code]
             // An empty cached string counts as missing, so a cached "" also gets the fallback.
             oCode = if (oCode.isNullOrEmpty()) null else oCode
             return oCode ?: o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 124)
       }
}
