// Shim onto Compose material 1.7.6: the R8-named Colors getter `h()` as the navigation components read it, a Color
// (the tab row's content and indicator colour: primary).
package app.navigation

import androidx.compose.material.Colors

fun Colors.h() = primary
