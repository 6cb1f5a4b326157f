// Shim onto Compose material-icons-core 1.6.0: the R8-named icon getters of the Juz, Bookmark and Surah items.
package e0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star

object a_2 {
    fun c() = Icons.Filled.List
}

object b_2 {
    fun o() = Icons.Filled.Star
}

object c_2 {
    fun d() = Icons.Filled.Home
}
