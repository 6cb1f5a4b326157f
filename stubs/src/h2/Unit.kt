// Shim onto Compose ui-unit 1.7.6: Density and LayoutDirection under their R8 names.
package h2

typealias c_2 = androidx.compose.ui.unit.Density
typealias j_2 = androidx.compose.ui.unit.LayoutDirection
