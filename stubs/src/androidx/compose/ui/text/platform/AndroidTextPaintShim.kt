// Shim: the code's AndroidTextPaint (internal to Kotlin in ui-text 1.7.6) taken as the platform TextPaint it extends.
package androidx.compose.ui.text.platform

typealias AndroidTextPaint = android.text.TextPaint
