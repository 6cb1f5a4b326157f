package app.qibla

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block that exposes the layout's design information through the given measurer. */
class SemanticsModifierCopy(val state: k2.y_2) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Passes the same measurer instance the layout body uses, so the semantics read that layout's
     * design information.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        k2.b0_2.a(semantics, state)
    }
}
