/*
 * Supplies a mutable list of NamedString risk items from a suspending call.
 */
package app.security.api

import app.drawing.shape.model.NamedString

interface RiskItemProvider {
    suspend fun getRiskItems(): MutableList<NamedString>
}
