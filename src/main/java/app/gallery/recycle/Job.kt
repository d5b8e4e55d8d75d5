/*
 * Defines the unit of work that TaskQueue runs, plus Holder, which carries one untyped value.
 */
package app.gallery.recycle

interface Job {

    class Holder(var value: Any)

    fun execute(): Boolean
}
