/*
 * Collects risk labels on the IO dispatcher. One label is added when the launcher delegate is not
 * ready, and another when a permission check fails. If neither applies, the list comes back empty.
 */
package app.network.check

import androidx.core.content.ContextCompat
import app.di.component.AppComponentHolder
import app.drawing.shape.model.NamedString
import app.launch2.LauncherDelegate
import app.security.api.RiskItemProvider
import app.security.crypto.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecurityToolImpl : RiskItemProvider {

    override suspend fun getRiskItems() = withContext(Dispatchers.IO) {
        val riskItems = mutableListOf<NamedString>()

        if (!LauncherDelegate.isReady()) {
            riskItems.add(NamedString(StringDecoder.decode(byteArrayOf(), 186)))
        }

        val context = AppComponentHolder.baseAppComponent.context
        val permission = ContextCompat.checkSelfPermission(context, StringDecoder.decode(byteArrayOf(), 65))
        // Any value other than PackageManager.PERMISSION_GRANTED (0), such as a denial, adds the
        // second label.
        if (permission != 0) {
            riskItems.add(NamedString(StringDecoder.decode(byteArrayOf(), 236)))
        }

        riskItems
    }
}
