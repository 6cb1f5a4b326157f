// Shim onto Compose ui-text 1.7.6: the R8-named FontWeight companion getter `E` that AlifQuranText reads (the
// regular weight, the one face of alif_quran).
package app.ui.text

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.E get() = FontWeight.Normal
