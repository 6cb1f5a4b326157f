// The app's start command (README): runs the app under Robolectric as a user opens it. Not a test.
// It starts the server replacements and points the app at them, feeds the device parts (location, geocoder address,
// heading, media, alarms), launches an activity, performs the steps given in start.taps, then prints the visible
// texts and writes a PNG of the screen under target/.
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.util.ReflectionHelpers

/** The device's geocoder: answers every place with the address given by start.address. */
@Implements(Geocoder::class)
class StartGeocoder {
    /**
     * Ignores maxResults and returns one Address: with start.address "Makkah, Saudi Arabia", the
     * locality is "Makkah" and subAdminArea is "Saudi Arabia", while an address with no comma
     * becomes the whole locality with an empty subAdminArea.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.getDefault()).apply {
            setAddressLine(0, System.getProperty("start.address", ""))
            locality = System.getProperty("start.address", "").substringBefore(",")
            subAdminArea = System.getProperty("start.address", "").substringAfter(",", "").trim()
            this.latitude = latitude
            this.longitude = longitude
        })
}

/**
 * Runs as a JUnit test under the Robolectric runner. Native graphics make views draw real pixels
 * for the screenshot, and the StartGeocoder shadow replaces Geocoder for the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartGeocoder::class])
class StartApp {
    /**
     * The activity controllers in launch order; the last one is in front and is the one that top
     * reads, so top needs at least one activity opened first.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()

    @Test
    fun start() {
        // HttpModule only adds its redirecting interceptor when this property is present at the
        // moment httpClient() is called, so it must be set before any activity starts.
        System.setProperty("alif.server", server.AlifServer.start())
        RuntimeEnvironment.setQualifiers(prop("start.size", "w360dp-h640dp-xhdpi"))
        // Grants every permission the manifest requests, so permission checks pass without
        // dialogs.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Frames come only as the clock advances, so endless animations (Lottie) let the looper go idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Every media file reports a duration of 60 000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // start.location is "lat,lng"; a value without a comma fails the destructuring.
        val (lat, lng) = prop("start.location", "21.4225,39.8262").split(",").map { it.trim().toDouble() }
        // Stamped with the current time as the last known GPS fix.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        // Without this sensor, getDefaultSensor in heading() would return null and the !! would
        // throw.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
        val name = prop("start.activity", "")
        // An empty start.activity opens the launcher activity; any other value must be a fully
        // qualified class name.
        open(if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
             else Intent(app, Class.forName(name)))
        // Sent after setup so that listeners registered while the activity started receive it.
        heading(prop("start.heading", "0").toFloat())
        // Steps are split on commas, trimmed, and blanks are dropped, so a text that contains a
        // comma cannot be tapped. Reserved words and prefixes are checked before any text is
        // tapped, so the text "back" always presses back.
        for (step in prop("start.taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            when {
                // When the activity finishes, settle() pops it and returns its result.
                step == "back" -> top.onBackPressed()
                step == "fire" -> fireAlarms()
                step.startsWith("heading:") -> heading(step.substringAfter(":").toFloat())
                step.startsWith("type:") -> type(step.substringAfter(":"))
                step.startsWith("swipe:") -> swipe(step.substringAfter(":"))
                step.startsWith("date:") -> pickDate(step.substringAfter(":"))
                else -> tap(step)
            }
            settle()
        }
        // Only the exact value "true" fires the alarms.
        if (prop("start.fire", "false") == "true") fireAlarms()
        println("== ${top.javaClass.name}")
        texts().forEach { println(it) }
        screenshot()
    }

    /**
     * An empty property counts as unset.
     */
    private fun prop(key: String, default: String) = System.getProperty(key)?.takeIf { it.isNotEmpty() } ?: default

    /**
     * Needs an explicit component in the intent. It follows Android's order: pause the old
     * activity and hide its decor view so roots() skips it, set up the new one (create, start,
     * resume), then stop the old one.
     */
    private fun open(intent: Intent) {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        stack.lastOrNull()?.let { it.pause(); it.get().window.decorView.visibility = View.GONE }
        controller.setup()
        stack.lastOrNull()?.stop()
        stack.add(controller)
        settle()
    }

    /** Idles the main looper in small steps so that background work can post back; follows started and finished activities. */
    private fun settle() {
        // Forty rounds of 50 ms advance the looper clock by 2 s. The 20 ms real sleeps let work on
        // other threads finish and post back.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            // Takes one started activity per round; open() settles again, so chains of launches
            // are followed.
            shadowOf(app).nextStartedActivity?.let { open(it) }
            // The bottom activity is never popped, even if it finishes.
            if (top.isFinishing && stack.size > 1) {
                val child = stack.removeAt(stack.size - 1)
                val parent = stack.last()
                // The parent gets the child's result code and data through onActivityResult, then
                // becomes visible and is restarted before the child is destroyed.
                shadowOf(parent.get()).receiveResult(child.intent, shadowOf(child.get()).resultCode, shadowOf(child.get()).resultIntent)
                child.pause()
                parent.get().window.decorView.visibility = View.VISIBLE
                parent.restart().resume()
                child.stop().destroy()
            }
        }
    }

    private fun heading(degrees: Float) {
        val sensors = app.getSystemService(SensorManager::class.java)!!
        // The orientation event's first value is the azimuth in degrees; pitch and roll stay 0.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)!!).setValues(floatArrayOf(degrees, 0f, 0f))
            .setTimestamp(System.nanoTime()).build())
        settle()
    }

    private fun fireAlarms() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Walks a copy of the list, so alarms scheduled while these fire are left for a later
        // fire.
        for (alarm in alarms.scheduledAlarms.toList()) alarms.fireAlarm(alarm)
        settle()
        // Lists every notification posted so far, not only those posted by this fire.
        for (n in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications)
            println("notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}")
    }

    /**
     * Reads the window manager's private view list and keeps the shown roots, so dialogs are
     * included and hidden activities are left out.
     */
    private fun roots(): List<View> =
        ReflectionHelpers.getField<List<View>>(android.view.WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown }

    private fun views(root: View): Sequence<View> = sequence {
        // A depth-first, pre-order walk.
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
        // Unplaced nodes are skipped, but their children are still visited.
        if (node.layoutInfo.isPlaced) yield(node)
        node.children.forEach { yieldAll(nodes(it)) }
    }

    /**
     * Reads the unmerged tree, so each Text node yields its own text.
     */
    private fun composeNodes() = roots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Several text parts are joined with spaces; otherwise it falls back to the editable text, or
     * null.
     */
    private fun SemanticsNode.text() = (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        ?: config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Keeps only views with some part inside the visible window.
     */
    private fun shownViews() = roots().flatMap { views(it) }.filter { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }

    /**
     * View texts come first, then Compose texts.
     */
    private fun texts(): List<String> =
        shownViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() } +
            composeNodes().mapNotNull { it.text() }.filter { it.isNotBlank() }

    /** Taps the view showing the text; "text#n" taps the n-th of several that show it (e.g. the second "T" weekday). */
    private fun tap(step: String) {
        // The n after # counts from 1 and defaults to 1. Views are searched first; if fewer than n
        // of them match, the search falls through to Compose.
        val text = step.substringBefore("#")
        shownViews().filterIsInstance<TextView>().filter { it.text.toString() == text }.getOrNull(step.substringAfter("#", "1").toInt() - 1)?.let { view ->
            var v: View? = view
            // Climbs to the nearest clickable and enabled ancestor, because text views often sit
            // inside a clickable row.
            while (v != null && !(v.isClickable && v.isEnabled)) v = v.parent as? View
            check(v != null) { "nothing clickable shows \"$text\"" }
            v.performClick()
            return
        }
        val nth = step.substringAfter("#", "1").toInt() - 1
        // Exact text is tried first, then content descriptions that contain the text, using the
        // same n in either case; the search then climbs to the nearest node that has a click
        // action.
        var node: SemanticsNode? = composeNodes().filter { it.text() == text }.getOrNull(nth)
            ?: composeNodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }.getOrNull(nth)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "no text \"$text\" to tap" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(text: String) {
        // The first shown EditText wins; otherwise the first Compose node that accepts SetText,
        // and first() throws if there is none.
        shownViews().filterIsInstance<EditText>().firstOrNull()?.let { it.setText(text); return }
        composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    /** Swipes the list row that shows the text, as ItemTouchHelper reports a finished swipe. */
    private fun swipe(text: String) {
        val row = shownViews().filterIsInstance<TextView>().first { it.text.toString() == text }
        var v: View = row
        // Climbs to the view that is a direct child of the RecyclerView, which is the view its
        // ViewHolder owns.
        while (v.parent !is RecyclerView) v = v.parent as View
        val list = v.parent as RecyclerView
        // An attached ItemTouchHelper sits among the list's item decorations.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        // Calls the callback directly with no drag or animation, so only the swipe's outcome is
        // run.
        ReflectionHelpers.getField<ItemTouchHelper.Callback>(helper, "mCallback").onSwiped(list.getChildViewHolder(v), ItemTouchHelper.LEFT)
    }

    /** Picks a date (yyyy-MM-dd) on the shown CalendarView, as its date-change listener reports it. */
    private fun pickDate(date: String) {
        // The month is given from 1, so month 3 becomes Calendar's 2.
        val (y, m, d) = date.split("-").map { it.toInt() }
        val calendar = shownViews().filterIsInstance<CalendarView>().first()
        // Setting date moves the view but does not call its listener, so the listener is called
        // directly below.
        calendar.date = java.util.GregorianCalendar(y, m - 1, d).timeInMillis
        val delegate = ReflectionHelpers.getField<Any>(calendar, "mDelegate")
        ReflectionHelpers.getField<CalendarView.OnDateChangeListener>(delegate, "mOnDateChangeListener")
            .onSelectedDayChange(calendar, y, m - 1, d)
    }

    private fun screenshot() {
        val roots = roots()
        // The bitmap is as wide and as tall as the largest root, and at least 1×1.
        val bitmap = Bitmap.createBitmap(roots.maxOf { it.width }.coerceAtLeast(1), roots.maxOf { it.height }.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Each root is drawn at the origin in window order, so later windows such as dialogs land
        // on top.
        roots.forEach { it.draw(canvas) }
        // The file is named after the front activity, under start.out, which defaults to target.
        val file = File(prop("start.out", "target"), "start-${top.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
