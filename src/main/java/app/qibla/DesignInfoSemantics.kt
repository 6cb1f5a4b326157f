package app.qibla

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import internals.*

/** Semantics block that exposes the layout's design information through the given measurer. */
class DesignInfoSemantics(val measurer: LayoutMeasurer) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Passes the same measurer the layout measures with, so the semantics report that layout's
     * design information.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        ConstraintLayoutBridge.setDesignInfoProvider(semantics, measurer)
    }
}
