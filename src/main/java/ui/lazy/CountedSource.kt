/*
 * Exposes a sequence of items together with a separate item count.
 */
package ui.lazy

interface CountedSource<T> {
    val source: Sequence<T>
    val count: Int
}
