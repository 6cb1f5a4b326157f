// Shim onto ConstraintLayout-compose 1.1.1: calls into members internal to Kotlin. rememberConstraintLayoutMeasurePolicy
// gives the measure policy and helpers-changed callback for a layout scope, built from the library's own Measurer2,
// inline-DSL constraint set and policy classes; setDesignInfoProvider sets the designInfoProvider semantics.
package internals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.*;
import kotlin.Pair;
import kotlin.Unit;

public final class ConstraintLayoutBridge {
    private ConstraintLayoutBridge() {
    }

    /** The optimization level the calls leave out: ConstraintLayout's default, Optimizer.OPTIMIZATION_STANDARD. */
    private static final int OPTIMIZATION_LEVEL = 257;

    public static Pair<?, ?> rememberConstraintLayoutMeasurePolicy(LayoutScope scope, MutableState<Boolean> remeasureRequester,
                                                                  LayoutMeasurer measurer, Composer composer, int changed) {
        if (measurer.policy == null) {
            measurer.measurer = new Measurer2((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
            ConstraintSetForInlineDsl constraintSet = new ConstraintSetForInlineDsl(scope.getScope());
            MutableState<Unit> contentTracker = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
            measurer.policy = new Pair<>(
                    new ConstraintLayoutKt$ConstraintLayout$measurePolicy$1$1(contentTracker, measurer.measurer,
                            constraintSet, OPTIMIZATION_LEVEL, remeasureRequester),
                    new ConstraintLayoutKt$ConstraintLayout$onHelpersChanged$1$1(remeasureRequester, constraintSet));
        }
        return measurer.policy;
    }

    public static void setDesignInfoProvider(SemanticsPropertyReceiver receiver, LayoutMeasurer measurer) {
        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
    }
}
