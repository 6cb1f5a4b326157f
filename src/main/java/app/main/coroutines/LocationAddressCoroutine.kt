/*
 * Looks up one address for the location's coordinates in the device's default locale and writes
 * "locality, subAdminArea" into the view model's location name.
 */
package app.main.coroutines

import android.content.Context
import android.location.Geocoder
import android.location.Location
import gold.prayer.times.ui.main.HomeViewModel
import java.util.Locale

class LocationAddressCoroutine(
    private val context: Context,
    private val location: Location,
    private val viewModel: HomeViewModel
) {
    /*
     * Resolves and sets the current location address to the view model's location name.
     */
    fun invoke() {
        // A null result list and an empty one both give a null address, which leaves the location
        // name unchanged.
        val address = Geocoder(context, Locale.getDefault())
            .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        if (address != null) {
            viewModel.locationName.value = "${address.locality}, ${address.subAdminArea}"
        }
    }
}
