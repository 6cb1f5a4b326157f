/*
 * A crescent icon, built once on first access, drawn as one closed path of two arcs.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** Placeholder art: a crescent, one solid shape. */
val Icons.Filled.ArrackCrescent: ImageVector by lazy {
    materialIcon(name = "Filled.ArrackCrescent") {
        materialPath {
            moveTo(14f, 2f)
            // The outer arc has radius 10 and ends at (22,18); the inner arc, radius 8, returns to
            // the start, cutting out the crescent.
            arcToRelative(10f, 10f, 0f, true, false, 8f, 16f)
            arcToRelative(8f, 8f, 0f, true, true, -8f, -16f)
            close()
        }
    }
}
