// Shim onto Compose ui 1.7.6: stands for ComposeUiNode (internal to Kotlin, so only a type-argument stand-in);
// its companion's node constructor and property setters are the real ones.
package internals;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ComposeUiNode {
    private ComposeUiNode() {
    }

    // Constructor yields the library's own node, never an instance of this class, which cannot be
    // instantiated; every cast here is unchecked under erasure.
    public static final Function0<ComposeUiNode> Constructor = (Function0) androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Density, Unit> SetDensity = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> SetLayoutDirection = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
    public static final Function2<ComposeUiNode, ViewConfiguration, Unit> SetViewConfiguration = (Function2) androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
}
