// Shim onto Compose ui 1.7.6: the empty Modifier and the Alignment values under their R8 names.
package t0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object i_2 {
    object a_2 {
        val y: Modifier = Modifier
    }
}

object a_2 {
    object a_3 {
        val b = Alignment.TopStart
        val c = Alignment.Center
        val e = Alignment.CenterVertically
    }
}
