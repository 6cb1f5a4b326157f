/*
 * Wraps the player controls in a full-width Card with 16dp rounded corners and passes playback
 * state and callbacks through unchanged.
 */
package app.ayah.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * isPlaying defaults to false; any non-null value resets the button's own playing flag whenever it
 * changes, while null leaves it alone.
 */
@Composable
fun PlayerCard(
    playProgress: Float,
    isPlaying: Boolean? = false,
    playPosition: Int,
    onStart: (Float, Int) -> Unit,
    onPause: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(16.dp),
        content = {
            PlayerCardContent(
                isPlaying,
                onStart,
                playProgress,
                playPosition,
                onPause,
            )
        }
    )
}
