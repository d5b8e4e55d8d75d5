package app.sort.viewmodel

import app.sort.model.TimedRecord
import app.ui.binding2.BaseViewModel
import app.security.crypto.Base64Decryptor
import o00oo00O.O0O0O0O.o000oOoO
import o00oo00O.O0O0O0O.o0OOo0O0
import o00oo00O.O0O0O0O.oo0o0O0O

class FilterViewModel : BaseViewModel() {

    val sortItems: oo0o0O0O<TimedRecord> = oo0o0O0O()
    val defaultSort: TimedRecord = TimedRecord()

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            Base64Decryptor.decrypt(byteArrayOf(), 252)
        }
    }

    class FilterViewModelFactory:o0OOo0O0.oooO000{

        override fun <T : o000oOoO?> ooO0o0oO(modelClass: Class<T>): T {
            return FilterViewModel() as T
        }

    }
}
