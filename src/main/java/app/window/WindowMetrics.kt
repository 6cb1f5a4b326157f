/*
 * Wraps a Rect as Bounds, then compares, hashes and prints instances by those bounds alone.
 */
package app.window

import android.graphics.Rect
import internals.*

class WindowMetrics(rect: Rect) {
    val bounds: Bounds = Bounds(rect)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a
        // WindowMetrics.
        if (other == null || this::class != other::class) return false

        other as WindowMetrics
        return bounds == other.bounds
    }

    override fun toString(): String = "WindowMetrics { bounds: ${Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)} }"

    override fun hashCode(): Int = bounds.hashCode()
}
