// Shim onto Compose ui 1.7.6: MeasurePolicy and the ContentScale values under their R8 names.
package m1

import androidx.compose.ui.layout.ContentScale

typealias z_2 = androidx.compose.ui.layout.MeasurePolicy

object f_2 {
    object a_2 {
        val c = ContentScale.FillBounds
        val e = ContentScale.Crop
    }
}
