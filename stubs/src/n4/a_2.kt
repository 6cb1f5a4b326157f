// Shim onto androidx.window 1.3.0: n4.a_2 is its Bounds (internal there): a rectangle's left, top, right, bottom.
package n4

import android.graphics.Rect

data class a_2(val a: Int, val b: Int, val c: Int, val d: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
