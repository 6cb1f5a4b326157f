// Shim onto Compose foundation-layout 1.7.6: Arrangement, size modifiers, PaddingValues and BoxScope.matchParentSize
// under their R8 names.
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import internals.ComposeBridge

typealias y_2 = androidx.compose.foundation.layout.PaddingValues

object c_2 {
    val a = Arrangement
    val b = Arrangement.Start
    val e = Arrangement.Center
}

object k0_2 {
    fun e(modifier: Modifier) = modifier.fillMaxSize()
    fun f(modifier: Modifier) = modifier.fillMaxWidth()
    fun h(modifier: Modifier, size: Int) = modifier.size(size.dp)
    fun h(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun l(modifier: Modifier) = modifier.wrapContentHeight()
}

fun f_2() = ComposeBridge.matchParentSize()

object w_2 {
    fun a(builder: StringBuilder, value: Int, suffix: Char) = builder.append(value).append(suffix).toString()
}
