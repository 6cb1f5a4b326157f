package app.ui.content

import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The "Next" button: each click steps the index to the next item, back to 0 after the last. */
fun IndexStepLambda(indexState: MutableState<Int>, itemsArray: Array<Any?>): @Composable () -> Unit = {
    ExtendedFloatingActionButton(
        text = { Text("Next") },
        onClick = { indexState.value = (indexState.value + 1) % itemsArray.size }
    )
}
