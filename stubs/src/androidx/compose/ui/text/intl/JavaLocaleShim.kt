// Shim onto Compose ui-text 1.7.6: a Compose Locale's java.util.Locale.
package androidx.compose.ui.text.intl

fun Locale.toJavaLocale(): java.util.Locale = platformLocale
