/*
 * Tests CompassActivity through a Compose rule, with Robolectric shadows in place of the device.
 * PlaceGeocoder answers every reverse geocode with one set address, a shadow orientation sensor is
 * fed headings, and the last known location is set or granted late. The tests check the place and
 * bearing texts on screen, the alignment message and the back action. On CompassViewModel they
 * also check that the bearing wraps into 0 to 360 degrees, that the azimuth is the negated
 * heading, and where alignment starts and ends.
 */
package gold.prayer.times.ui.compass

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Locale

/** The device's geocoder: every place is [PlaceGeocoder.address]. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    /**
     * Ignores the coordinates and maxResults and returns one UK Address whose first line is the
     * shared address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int) =
        listOf(Address(Locale.UK).apply { setAddressLine(0, address) })

    companion object {
        // Robolectric creates the shadow instances itself, so the address is shared through the
        // companion and must be set before the activity geocodes.
        var address = ""
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceGeocoder::class])
class CompassActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Orientation events carry the heading in degrees in their first value.
     */
    private val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)

    /** Opens the compass at [latitude], [longitude] (geocoded as [address]), with location granted and a heading sensor. */
    private fun openAt(latitude: Double, longitude: Double, address: String): ActivityScenario<CompassActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude })
        // Added before launch, so the activity finds the sensor when it registers for it.
        shadowOf(sensors).addSensor(orientation)
        PlaceGeocoder.address = address
        return ActivityScenario.launch(CompassActivity::class.java)
    }

    /**
     * Delivered to every registered listener, with pitch and roll left at 0.
     */
    private fun heading(degrees: Float) = shadowOf(sensors)
        .sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(degrees, 0f, 0f)).build())

    @Test
    fun showsTheTurnToTheQiblaAndWhenItIsFaced() {
        openAt(51.5074, -0.1278, "Westminster, London, UK").use { scenario ->
            // From London the Kaaba lies at 118.87 degrees; facing north, the screen shows 360 - 118.87.
            heading(0f)
            compose.onNodeWithText("Westminster, London, UK").assertExists()
            // 360 - 118.87 = 241.13, shown as "241°".
            compose.onNodeWithText("241°").assertExists()
            compose.onNodeWithText("You're Facing the Qibla").assertDoesNotExist()

            // 119 lies within 0.13 degrees of the 118.87 bearing.
            heading(119f)
            compose.onNodeWithText("You're Facing the Qibla").assertExists()

            // The first clickable node is expected to be the back action, which finishes the
            // activity.
            compose.onAllNodes(hasClickAction()).onFirst().performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun withNoLastLocationItWaitsForTheGrant() {
        // No permission and no location are set up before launch, so the activity has to ask for
        // them.
        shadowOf(sensors).addSensor(orientation)
        PlaceGeocoder.address = "Westminster, London, UK"
        ActivityScenario.launch(CompassActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val asked = shadowOf(activity).lastRequestedPermission
                shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                    Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278 })
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                // An all-zero grant array means each permission is PERMISSION_GRANTED (0).
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            }
            shadowOf(Looper.getMainLooper()).idle()
            heading(0f)
            compose.onNodeWithText("Westminster, London, UK").assertExists()
            compose.onNodeWithText("241°").assertExists()
        }
    }

    @Test
    fun bearingWrapsIntoZeroTo360AndAlignsWithinOneDegree() {
        // From Jakarta bearingTo gives -64.98 degrees to the Kaaba.
        openAt(-6.2088, 106.8456, "Jakarta, Indonesia").use { scenario ->
            scenario.onActivity { activity ->
                val model = ViewModelProvider(activity)[CompassViewModel::class.java]
                heading(0f)
                // -64.98 + 360 = 295.02.
                assertEquals(295.02f, model.bearing.value.degrees, 0.01f)
                heading(300f)
                // The bearing minus the heading, wrapped: 295.02 - 300 = -4.98, plus 360 = 355.02;
                // from keeps the previous value.
                assertEquals(355.02f, model.bearing.value.degrees, 0.01f)
                assertEquals(295.02f, model.bearing.value.from, 0.01f)
                // The azimuth holds the negated heading.
                assertEquals(-300f, model.azimuth.value.degrees)
                // 300 is 4.98 degrees from 295.02, outside the one-degree window.
                assertFalse(model.isAligned.value)
                heading(295.5f)
                // 295.5 and 294.5 are 0.48 and 0.52 degrees off, both inside the window; 293 is
                // 2.02 off, outside it.
                assertTrue(model.isAligned.value)
                heading(294.5f)
                assertTrue(model.isAligned.value)
                heading(293f)
                assertFalse(model.isAligned.value)
            }
        }
    }
}
