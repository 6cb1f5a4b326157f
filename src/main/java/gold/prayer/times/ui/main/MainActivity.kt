/*
 * Starts the home screen. If neither fine nor coarse location is granted it asks for both;
 * otherwise it reads the last known location. That location loads today's timings, and the address
 * is looked up on the IO dispatcher. Both view models are created through viewModels and reach the
 * composed content through the activity. Content is set at once, so it shows defaults until a
 * location arrives.
 */
package gold.prayer.times.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.main.coroutines.LocationAddressCoroutine
import com.google.android.gms.location.LocationServices
import gold.prayer.times.ui.activity.ProgressActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The home screen (launcher): today's prayer times at the device's location with the countdown to the next one,
 * the dates, today's activities and the prayer reminders.
 */
class MainActivity : reminder.BaseActivity() {
    val homeViewModel by viewModels<HomeViewModel>()
    val progressViewModel by viewModels<ProgressActivityViewModel>()

    /**
     * This is registered as a field initializer because result launchers must be registered before
     * the activity starts; one granted permission, fine or coarse, is enough to continue.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) loadLocation()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Today's activities are requested before the permission check, so they load whether or
        // not a location is ever obtained.
        progressViewModel.getTodayActivity()
        // A request is made only when both permissions are missing; holding either one goes
        // straight to loadLocation.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        } else {
            loadLocation()
        }
        setContent { AppTheme { MainContent(this) } }
    }

    /** Today's timings for the device's last known location, and its address. */
    private fun loadLocation() {
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { location ->
            if (location == null) return@addOnSuccessListener
            homeViewModel.loadToday(location.latitude, location.longitude)
            // The address lookup runs on the IO dispatcher, off the main thread, while the timings
            // fetch runs in the view model's own scope.
            lifecycleScope.launch(Dispatchers.IO) { LocationAddressCoroutine(this@MainActivity, location, homeViewModel).invoke() }
        }
    }
}
