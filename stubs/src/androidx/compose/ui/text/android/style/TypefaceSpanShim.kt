// Shim onto Compose ui-text 1.7.6: its TypefaceSpan (internal to Kotlin), made through Java.
package androidx.compose.ui.text.android.style

import android.graphics.Typeface
import internals.Internals

fun TypefaceSpan(typeface: Typeface) = Internals.typefaceSpan(typeface)
