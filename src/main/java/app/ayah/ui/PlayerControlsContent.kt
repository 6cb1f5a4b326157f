package app.ayah.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.ayah.theme.PlayButtonColor
import app.ayah.theme.ProgressColor
import app.ayah.theme.ProgressTrackColor
import app.ayah.theme.White
import gold.prayer.times.R

/**
 * Play/pause button with a progress bar to its right. The button keeps its own playing flag;
 * a new non-null isPlaying only resets it.
 */
@Composable
internal fun PlayerControlsContent(
    measurer: ConstraintLayoutScope,
    isPlaying: Boolean?,
    onStart: (Float, Int) -> Unit,
    playProgress: Float,
    playPosition: Int,
    onPause: () -> Unit,
) {
    with(measurer) {
        val (playBtn, progressBar) = createRefs()
        var playing by remember { mutableStateOf(false) }
        // a state passed in from outside puts the button back to its idle icon, once as it changes
        LaunchedEffect(isPlaying) {
            if (isPlaying != null) {
                playing = false
            }
        }
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(24.dp))
                .clickable {
                    // Decide from the state before the toggle: a tap while playing pauses,
                    // otherwise starts with the current playProgress and playPosition.
                    if (playing) onPause() else onStart(playProgress, playPosition)
                    playing = !playing
                }
                .background(PlayButtonColor)
                .constrainAs(playBtn) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = if (playing) R.drawable.ic_pause else R.drawable.ic_play),
                modifier = Modifier
                    .padding(8.dp),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = White),
            )
        }
        // playProgress is the progress fraction, so values are expected in 0..1.
        LinearProgressIndicator(
            progress = playProgress,
            modifier = Modifier
                .height(10.dp)
                .clip(RoundedCornerShape(8.dp))
                .constrainAs(progressBar) {
                    start.linkTo(playBtn.end, 16.dp)
                    end.linkTo(parent.end)
                    centerVerticallyTo(playBtn)
                    // Fills the width left between the button's end plus 16dp and the parent's
                    // end.
                    width = Dimension.fillToConstraints
                },
            color = ProgressColor,
            backgroundColor = ProgressTrackColor,
        )
    }
}
