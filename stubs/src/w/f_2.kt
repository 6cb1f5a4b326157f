// Shim onto Compose foundation 1.7.6: LazyItemScope under its R8 name.
package w

typealias f_2 = androidx.compose.foundation.lazy.LazyItemScope
