package app.qibla

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gold.prayer.times.R

/** The app's top bar, showing its name. */
@Composable
fun AppTopBar() = TopAppBar(title = { Text(stringResource(R.string.app_name)) })
