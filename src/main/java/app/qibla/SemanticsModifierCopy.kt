package app.qibla

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import internals.*

/** Semantics block that exposes the layout's design information through the given measurer. */
class SemanticsModifierCopy(val state: LayoutMeasurer) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Passes the same measurer instance the layout body uses, so the semantics read that layout's
     * design information.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        ConstraintLayoutBridge.setDesignInfoProvider(semantics, state)
    }
}
