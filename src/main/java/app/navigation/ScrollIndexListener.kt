/*
 * Index callback for the bar in PlaceholderPageContent; it ignores the index.
 */
package app.navigation

object ScrollIndexListener : Function1<Int, Unit> {
    override fun invoke(index: Int) {
    }
}
