/*
 * Mutable name, address and phone fields, all defaulted so it builds without arguments.
 */
package app.sort.model

data class ContactRecord(
    var name: String = "",
    var street: String = "",
    var city: String = "",
    var region: String = "",
    var country: String = "",
    var zipCode: String = "",
    var phone: String = "",
)
