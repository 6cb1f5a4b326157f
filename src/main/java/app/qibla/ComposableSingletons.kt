/*
 * Keeps two composable lambdas as object-level values, so each is created once and shared: one
 * draws AppTopBar, the other an empty layout.
 */
package app.qibla

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

object ComposableSingletons {
    val placeholderLambda: @Composable () -> Unit = { AppTopBar() }

    /**
     * It fills all available space inside the padding it is handed, and its content block is
     * empty.
     */
    val surahContentLambda: @Composable (PaddingValues) -> Unit = {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
        ) {
        }
    }
}
