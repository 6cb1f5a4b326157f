/*
 * Toggles a shared expanded flag on each call, then calls onChange with the stored position and
 * index if the flag is now true, or onDismiss otherwise.
 */
package app.ayah.ui

import androidx.compose.runtime.MutableState

class ToggleClickAction(
    val onChange: (Float, Int) -> Unit,
    val position: Float,
    val index: Int,
    val onDismiss: () -> Unit,
    val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag flips before the check, so the branch acts on the new state.
        expanded.value = expanded.value.not()
        when {
            expanded.value -> onChange(position, index)
            else -> onDismiss()
        }
    }

}
