// Shim onto Compose ui 1.7.6: SemanticsPropertyReceiver under its R8 name.
package r1

typealias x_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
