// Shim onto Compose ui 1.7.6: m1.o_2 is LayoutKt (MultiMeasureLayout, and materializerOf, internal to Kotlin).
package m1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class o_2 {
    private o_2() {
    }

    public static void a(Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content, MeasurePolicy policy,
                         Composer composer, int changed, int defaults) {
        LayoutKt.MultiMeasureLayout(modifier, content, policy, composer, changed, defaults);
    }

    public static ComposableLambda b(Modifier modifier) {
        return (ComposableLambda) (Object) LayoutKt.materializerOf(modifier);
    }
}
