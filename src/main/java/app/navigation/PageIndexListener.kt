/*
 * Index callback for the rail in DefaultPageContent; it ignores the index.
 */
package app.navigation

object PageIndexListener : Function1<Int, Unit> {
    override fun invoke(index: Int) {
    }
}
