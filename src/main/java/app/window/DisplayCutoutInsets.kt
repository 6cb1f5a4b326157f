/*
 * Function-style accessors that return each of a DisplayCutout's four safe insets, in pixels.
 */
package app.window

import android.view.DisplayCutout

fun DisplayCutout.safeInsetBottom(): Int = safeInsetBottom

fun DisplayCutout.safeInsetLeft(): Int = safeInsetLeft

fun DisplayCutout.safeInsetRight(): Int = safeInsetRight

fun DisplayCutout.safeInsetTop(): Int = safeInsetTop
