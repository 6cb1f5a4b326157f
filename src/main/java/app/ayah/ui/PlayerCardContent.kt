/*
 * Lays out the player controls in a full-width, padded ConstraintLayout and hands its scope to
 * PlayerControlsContent.
 */
package app.ayah.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
internal fun PlayerCardContent(
    isPlaying: Boolean?,
    onStart: (Float, Int) -> Unit,
    playProgress: Float,
    playPosition: Int,
    onPause: () -> Unit,
) {
    // The scope is passed on as the first argument because PlayerControlsContent calls createRefs
    // and constrainAs on it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // Argument order must match PlayerControlsContent, whose parameter order differs from
        // PlayerCard's.
        PlayerControlsContent(this, isPlaying, onStart, playProgress, playPosition, onPause)
    }
}
