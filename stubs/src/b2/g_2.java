// Shim onto Compose runtime 1.7.6: b2.g_2.c is LaunchedEffect(key1, key2, block) (the suspend block as an Object).
package b2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {
    }

    @SuppressWarnings("unchecked")
    public static void c(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }
}
