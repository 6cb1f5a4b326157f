// Shim onto Compose foundation 1.7.6: a0.g_2.a is RoundedCornerShape(size in dp).
package a0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    fun a(size: Int) = RoundedCornerShape(size.dp)
}
