package ui.focus

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Provides itself under key and reads the nearest node above with the same key as its parent,
 * forming a chain.
 */
class FocusNode<T : FocusTarget>(
    val predicate: ((FocusTarget) -> Boolean)?,
    override val key: ProvidableModifierLocal<FocusNode<T>>
) : ModifierLocalConsumer,
    ModifierLocalProvider<FocusNode<T>> {
    // What matchesDescendant falls back to: this node's own predicate.
    val fallbackPredicate: ((FocusTarget) -> Boolean)? = predicate
    var parent: FocusNode<T>? = null
    override val value: FocusNode<T>
        get() = this

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Null when no ancestor provides this key, which ends the parent chain.
        parent = with(scope) { key.current }
    }

    // Checks this node's predicate first, then walks up to the parent.
    fun matchesAncestor(focusTarget: T): Boolean {
        // A null predicate counts as no match; the recursion stops at the root, whose parent is
        // null.
        return predicate?.invoke(focusTarget) == true
                || parent?.matchesAncestor(focusTarget) == true
    }

    // Asks the parent first, then falls back to this node's predicate.
    fun matchesDescendant(focusTarget: T): Boolean {
        return parent?.matchesDescendant(focusTarget) == true
                || fallbackPredicate?.invoke(focusTarget) == true
    }
}
