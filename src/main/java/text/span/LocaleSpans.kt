/*
 * Turns a Compose locale list into a platform LocaleList, either wrapped in a LocaleSpan or set on
 * a text paint, keeping the list's order.
 */
package text.span

import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.toJavaLocale
import androidx.compose.ui.text.platform.AndroidTextPaint

object LocaleSpans {
    fun toLocaleSpan(localeList: androidx.compose.ui.text.intl.LocaleList): Any =
        LocaleSpan(LocaleList(*localeList.map { it.toJavaLocale() }.toTypedArray()))

    fun applyTextLocales(textPaint: AndroidTextPaint, localeList: androidx.compose.ui.text.intl.LocaleList) {
        textPaint.textLocales = LocaleList(*localeList.map { it.toJavaLocale() }.toTypedArray())
    }
}
