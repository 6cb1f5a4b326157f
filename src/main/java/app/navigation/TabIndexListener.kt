/*
 * Index callback used by NavHostContent's bar; it ignores the index.
 */
package app.navigation

object TabIndexListener : Function1<Int, Unit> {
    override fun invoke(index: Int) {
    }
}
