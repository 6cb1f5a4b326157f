/*
 * Shows a calendar whose selected date drives the schedule list below it. The last known device
 * location is read at start, after asking for location permission when neither fine nor coarse is
 * held. That location is kept in two fields, and each date change passes them to the view model
 * along with the year, month and day. Each schedule the view model's flow emits rebuilds the
 * list's adapter with one row per event.
 */
package gold.prayer.times.ui.calendar

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import gold.prayer.times.data.model.Schedule
import gold.prayer.times.databinding.ActivityCalendarBinding
import gold.prayer.times.ui.main.HomeViewModel
import kotlinx.coroutines.launch

class CalendarActivity : reminder.BaseActivity() {
    private lateinit var binding: ActivityCalendarBinding
    private val viewModel by viewModels<HomeViewModel>()
    private val coroutineScope = lifecycleScope
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * These stay at 0.0 until a location arrives, so a date picked before then is sent with
     * latitude and longitude 0.0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /** A device with no last known location gives null, which leaves both at 0.0. */
    private val locationListener = OnSuccessListener<Location?> {
        if (it == null) return@OnSuccessListener
        latitude = it.latitude
        longitude = it.longitude
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCalendarBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.actionBar.title.text = "Calendar"
        binding.actionBar.back.setOnClickListener { finish() }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // This is registered inside onCreate, before the activity starts, and only on the path
            // where permission is missing.
            val requestPermissionLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { granted ->
                    // Once granted, the location is looked up again.
                    if (granted.values.any { it }) fusedLocationClient.lastLocation.addOnSuccessListener(locationListener)
                }
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        // Runs right after the permission request without waiting for its result, so on first
        // launch no location may arrive until the grant.
        fusedLocationClient.lastLocation.addOnSuccessListener(locationListener)

        // lifecycleScope cancels this collection when the activity is destroyed, and each emission
        // replaces the list's contents.
        coroutineScope.launch {
            viewModel.currentPrayerFlow.collect {
                populateCurrentSchedule(it)
            }
        }

        // CalendarView reports the month zero-based, for example 0 for January, and it is passed
        // on unchanged.
        binding.calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            viewModel.changeSchedule(
                year, month, dayOfMonth,
                latitude, longitude
            )
        }
    }

    /**
     * A new adapter is built on every call instead of updating the old one, and a schedule with no
     * events shows a single "No Event" row, so the list is never empty.
     */
    private fun populateCurrentSchedule(schedule: Schedule) {
        binding.rvEvent.itemAnimator = DefaultItemAnimator()
        binding.rvEvent.adapter = ScheduleAdapter(
            schedule.date.events.toList().ifEmpty {
                listOf("No Event")
            }, ScheduleItemFactory, ScheduleItemBinder(schedule)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
