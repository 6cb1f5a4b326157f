// Stand-in for androidx.window 1.3.0's Bounds (internal there): a rectangle's left, top, right and bottom.
package internals

import android.graphics.Rect

data class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
