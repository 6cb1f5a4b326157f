package app.qibla

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block that exposes the layout's design information through the given measurer. */
class DesignInfoSemantics(val measurer: k2.y_2) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Passes the same measurer the layout measures with, so the semantics report that layout's
     * design information.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        k2.b0_2.a(semantics, measurer)
    }
}
