/*
 * Wraps the Material TopAppBar, with the screen's background colour and zero elevation so the bar
 * blends into the page.
 */
package app.ayah.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.text.showTitleText

/**
 * A screen's top bar: a back arrow that calls onBack, then the title.
 */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    TopAppBar(
        title = { showTitleText(text = title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips in right-to-left layouts, and "Back" is what
                // accessibility services announce.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp
    )
}
