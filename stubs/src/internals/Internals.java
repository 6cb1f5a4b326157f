// Shim: Java calls constructing library classes that are internal to Kotlin (ui-text TypefaceSpan, kotlinx AbortFlowException).
package internals;

import android.graphics.Typeface;
import android.text.style.MetricAffectingSpan;
import androidx.compose.ui.text.android.style.TypefaceSpan;
import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class Internals {
    private Internals() {
    }

    public static MetricAffectingSpan typefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static AbortFlowException abortFlow(Object owner) {
        return new AbortFlowException(owner);
    }
}
