// Shim onto Compose ui 1.7.6: o1.f_2 stands for ComposeUiNode (internal to Kotlin, so only a type-argument stand-in);
// its companion's node constructor and property setters are the real ones.
package o1;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class f_2 {
    private f_2() {
    }

    public static final Object o = ComposeUiNode.Companion;

    public static final class a_2 {
        private a_2() {
        }

        public static final Function0<f_2> b_4 = (Function0) ComposeUiNode.Companion.getConstructor();
        public static final Function2<f_2, MeasurePolicy, Unit> e_4 = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<f_2, Density, Unit> d_4 = (Function2) ComposeUiNode.Companion.getSetDensity();
        public static final Function2<f_2, LayoutDirection, Unit> f = (Function2) ComposeUiNode.Companion.getSetLayoutDirection();
        public static final Function2<f_2, ViewConfiguration, Unit> g = (Function2) ComposeUiNode.Companion.getSetViewConfiguration();
    }
}
