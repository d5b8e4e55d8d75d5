/*
 * Holds no members of its own and only inherits launch.
 */
package app.base.ui

class DefaultApiViewModel : ApiViewModel()
