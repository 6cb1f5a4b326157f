// Shim onto ConstraintLayout-compose 1.1.1: a2.b_2.r gives the ConstraintLayout measure policy and helpers-changed
// callback for a layout scope, built from the library's own Measurer2, inline-DSL constraint set and policy classes.
package a2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.*;
import k2.y_2;
import kotlin.Pair;
import kotlin.Unit;

public final class b_2 {
    private b_2() {
    }

    /** The optimization level R8 folded in: ConstraintLayout's default, Optimizer.OPTIMIZATION_STANDARD. */
    private static final int OPTIMIZATION_LEVEL = 257;

    public static Pair<?, ?> r(k2.l_2 scope, MutableState<Boolean> remeasureRequester, y_2 measurer,
                               Composer composer, int changed) {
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
}
