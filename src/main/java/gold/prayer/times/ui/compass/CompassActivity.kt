/*
 * Points the user toward a fixed target point by combining the device heading with the bearing
 * from the last known location. setupLocation asks for location permission if needed. On a
 * non-null location it stores it, lets the view model show an address for it and starts
 * orientation sensor updates. Each sensor reading computes the remaining bearing and the negated
 * heading, wraps each in an AngleState paired with the previous value, and writes them to the view
 * model, whose values the Compose screen is built from. Reinitializing stops the sensor first so
 * setupLocation can register it again.
 */
package gold.prayer.times.ui.compass

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.qibla.QiblaScreen
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import gold.prayer.times.data.model.AngleState
import theme.AppTheme as CompassTheme

class CompassActivity : AppCompatActivity(), SensorEventListener {

    private val viewModel by viewModels<CompassViewModel>()
    private lateinit var sensorManager: SensorManager
    /**
     * This is created as a property so it is registered before the activity starts, as the
     * activity result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            // Once granted, the location is looked up again.
            if (granted.values.any { it }) setupLocation()
        }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * This is only read in onSensorChanged, which runs only after the sensor listener is
     * registered, and that registration happens after this is assigned.
     */
    private lateinit var currentLocation: Location

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun setupLocation() {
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
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
        fusedLocationClient.lastLocation.addOnSuccessListener {
            // A device with no last known location gives null: nothing to point from yet.
            if (it == null) return@addOnSuccessListener
            currentLocation = it
            viewModel.showAddress(this, it)
            sensorManager.registerListener(
                this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            CompassTheme {
                QiblaScreen(
                    isAlignedState = viewModel.isAligned.value,
                    bearingState = viewModel.bearing.value,
                    azimuthState = viewModel.azimuth.value,
                    locationName = viewModel.displayText.value,
                    onBackPress = { finish() },
                    onReInitializePress = {
                        if (::sensorManager.isInitialized) {
                            sensorManager.unregisterListener(this)
                        }
                        setupLocation()
                    })
            }
        }
        // This is set after setContent but before setupLocation, whose success callback registers
        // the listener through it.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        setupLocation()
    }

    /**
     * These are the previous angles, handed to each new AngleState as its starting value.
     */
    private var lastNegatedAzimuth = 0f
    private var lastBearing = 0f

    override fun onDestroy() {
        super.onDestroy()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {

        // A null event counts as heading 0.
        val azimuth = event?.values?.get(0) ?: 0.0f
        val kaaba = Location("service Provider").apply {
            latitude = 21.422487
            longitude = 39.826206
        }
        // bearingTo gives -180 to 180, and each step adds 360 when negative. For example, bearing
        // -30 becomes 330, and minus heading 100 gives 230. Bearing 20 minus heading 100 gives
        // -80, which becomes 280.
        val bearing = currentLocation.bearingTo(kaaba).run {
            if (this < 0) plus(360) else this
        }.minus(azimuth)
            .run {
                if (this < 0) plus(360) else this
            }.toDouble()


        viewModel.run {
            // Aligned when the device points within one degree of the Qibla
            isAligned.value = bearing in 359.0..360.0 || bearing in 0.0..1.0
            this.bearing.value = AngleState(lastBearing, bearing.toFloat()).apply {
                lastBearing = degrees
            }
            // The heading is negated so the dial turns against the device's rotation.
            this.azimuth.value = AngleState(lastNegatedAzimuth, -azimuth)
                .apply {
                    lastNegatedAzimuth = degrees
                }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
