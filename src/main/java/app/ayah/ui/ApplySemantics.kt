/*
 * Hands the layout measurer to ConstraintLayoutBridge as the design-info provider of the semantics
 * receiver, each time this lambda is invoked.
 */
package app.ayah.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import internals.*
import kotlin.jvm.internal.Lambda

/**
 * Applies the layout state to a `semantics` receiver.
 */
class ApplySemantics(
    @JvmField val state: LayoutMeasurer,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        ConstraintLayoutBridge.setDesignInfoProvider(semantics, state)
    }
}
