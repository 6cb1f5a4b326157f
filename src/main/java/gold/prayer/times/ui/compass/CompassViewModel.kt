package gold.prayer.times.ui.compass

import android.content.Context
import android.location.Geocoder
import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import gold.prayer.times.data.model.AngleState
import java.util.Locale

/** State of the Qibla compass: alignment, the turn to the Qibla, the dial's turn and the location's address. */
class CompassViewModel : ViewModel() {
    val isAligned = mutableStateOf(false)
    val bearing = mutableStateOf(AngleState(0f, 0f))
    val azimuth = mutableStateOf(AngleState(0f, 0f))
    val displayText = mutableStateOf("")

    /** Shows the geocoder's first address line for [location]; no result leaves the text as it is. */
    fun showAddress(context: Context, location: Location) {
        // This synchronous Geocoder call can block on network I/O, so callers should run it off
        // the main thread. One result is enough because only the first address line is shown.
        Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
            ?.firstOrNull()?.let { displayText.value = it.getAddressLine(0) }
    }
}
