// Shim onto ConstraintLayout-compose 1.1.1: k2.b0_2.a sets the designInfoProvider semantics (internal to Kotlin).
package k2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.ToolingUtilsKt;

public final class b0_2 {
    private b0_2() {
    }

    public static void a(SemanticsPropertyReceiver receiver, y_2 measurer) {
        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
    }
}
