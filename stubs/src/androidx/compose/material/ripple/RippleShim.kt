// Shim onto Compose material 1.7.6: rememberRipple() (deprecated as an error there) hands on to material's ripple().
package androidx.compose.material.ripple

import androidx.compose.foundation.Indication

fun rememberRipple(): Indication = androidx.compose.material.ripple()
