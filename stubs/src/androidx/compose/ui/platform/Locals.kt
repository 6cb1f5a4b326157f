// Shim onto Compose ui 1.7.6: the R8 names of the composition locals and ViewConfiguration.
package androidx.compose.ui.platform

typealias b2_2 = ViewConfiguration

object s0_2 {
    val e_4 = LocalDensity
    val k_3 = LocalLayoutDirection
    val o_3 = LocalViewConfiguration
}

object y_2 {
    val b_4 = LocalContext
}
