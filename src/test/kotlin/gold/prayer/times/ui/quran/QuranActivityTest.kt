/*
 * Launches the surah list and the surah reader through ActivityScenario under Robolectric. It
 * checks them through the empty Compose rule, the activities' view-model state and the shadowed
 * MediaPlayer. Before every test the local AlifServer is started and its base URL is stored in the
 * alif.server system property, and shadowed media report a 60-second length. Screen width comes
 * from Robolectric qualifiers set before each launch, which picks the phone or tablet layout.
 * Playback tests call the play button's click action directly on the main thread and move the main
 * looper forward by hand with run. Some tests instead build SurahViewModel with a fake repository,
 * or set a single composable as the activity's content, to check one rule at a time.
 */
package gold.prayer.times.ui.quran

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ayah.model.Ayah
import app.ayah.ui.ShowAyah
import app.ayah.ui.SurahCard
import app.quran.SurahUiState
import gold.prayer.times.data.model.Surah
import java.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import repository.QuranRepository
import repository.Resource

/** The surah list and the surah reader with its player, through their activities, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class QuranActivityTest {
    /**
     * An empty rule, because the activities are started by ActivityScenario and not by the rule;
     * its finders search whichever Compose content is shown at the time.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun serve() {
        // AlifServer.start returns the cached URL after the first call in the JVM, so running this
        // before every test still starts only one server.
        System.setProperty("alif.server", server.AlifServer.start())
        // MediaInfo gives a 60 000 ms duration and no preparation delay for any source; the finish
        // test replaces it with 1 000 ms after this has run.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /**
     * Returns a boolean instead of asserting, so waitUntil can poll it; onAllNodes avoids the
     * failure a single-node finder raises on zero or several matches.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Runs the main looper for the time given, as playback and the calls to the Quran service post back. */
    private fun run(millis: Long) = repeat((millis / 50).toInt()) {
        // Each step idles 50 ms of shadow time, so run(1000) takes 20 steps; a remainder below 50
        // is dropped, so run(120) advances only 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The real 10 ms sleep gives other threads wall time to finish their work and post it to
        // the main looper before the next step.
        Thread.sleep(10)
    }

    private fun pane(scenario: ActivityScenario<QuranActivity>): SurahUiState {
        var state = SurahUiState()
        // onActivity runs the block on the main thread before it returns, so the default
        // SurahUiState above is replaced by the view model's current value.
        scenario.onActivity { state = it.getSurahViewModel().state.value }
        return state
    }

    /**
     * Uses the same extra_surah key that the list's click puts on its intent, as the first test
     * checks.
     */
    private fun reader(surah: Surah) =
        ActivityScenario.launch<SurahActivity>(Intent(app, SurahActivity::class.java).putExtra("extra_surah", surah))

    /** Where a surah's name starts across the screen, in dp. */
    private fun left(name: String) = compose.onAllNodesWithText(name, useUnmergedTree = true)[0].fetchSemanticsNode().let {
        // Divides pixel bounds by density. At xhdpi the density is 2, so a left edge at 300 px
        // reads as 150 dp. Only the first node with the name is measured.
        it.boundsInRoot.left / it.layoutInfo.density.density
    }

    @Test
    fun phoneListOpensTheReaderAndTabletPaneFollowsThePicks() {
        // At 360 dp wide, a tap on a surah starts SurahActivity instead of filling a pane, so no
        // Meccan header appears in this activity.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi")
        ActivityScenario.launch(QuranActivity::class.java).use {
            compose.onNodeWithText("Bookmark").assertExists()
            compose.onNodeWithText("Meccan - 7 Ayat").assertDoesNotExist()
            compose.onNodeWithText("Al-Faatiha").performClick()
            // Robolectric records the started intent rather than running it, so its component and
            // Parcelable surah can be read back.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(SurahActivity::class.java.name, opened.component!!.className)
            assertEquals("Al-Faatiha", opened.getParcelableExtra<Surah>("extra_surah")!!.nameEnglish)
        }

        // At 840 dp the same activity also holds the reader pane, which follows each pick in the
        // list.
        RuntimeEnvironment.setQualifiers("w840dp-h900dp-xhdpi")
        ActivityScenario.launch(QuranActivity::class.java).use { scenario ->
            // The pane starts on the first surah; each pick shows its header and then its ayahs.
            for ((name, ayah) in listOf("Al-Faatiha" to "Praise be to Allah, Lord of the Worlds,",
                "Al-Ikhlaas" to "Say: He is Allah, the One!", "Al-Asr" to "By the declining day,")) {
                if (name != "Al-Faatiha") {
                    // The first scrollable node is taken as the surah list and the second as the
                    // ayah pane; these indexes follow composition order.
                    compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(name))
                    compose.onNodeWithText(name).performClick()
                }
                // Ayahs load asynchronously, so this polls the view model for up to 5 s until the
                // picked surah's expected ayah is there.
                compose.waitUntil(5000) { pane(scenario).listAyah.any { it.translation == ayah } }
                assertEquals(name, pane(scenario).surah.nameEnglish)
                compose.onAllNodes(hasScrollToNodeAction())[1].performScrollToNode(hasText(ayah))
            }
            // After three picks the list holds only Al-Asr's three ayahs, so each pick replaces
            // the ayahs rather than adding to them.
            assertEquals(3, pane(scenario).listAyah.size)
        }
    }

    @Test
    fun readerShowsTheAyahsAndPlaysThenPauses() {
        reader(Surah("Al-Ikhlaas", 112, 4, "الإخلاص", "Sincerity", "https://example.org/112.mp3", "Meccan", 604)).use { scenario ->
            compose.waitUntil(5000) { shows("Say: He is Allah, the One!") }
            // The header joins the surah type and ayah count given in the constructor, here Meccan
            // and 4.
            compose.onNodeWithText("Meccan - 4 Ayat").assertExists()
            // The play/pause button's own click, run on the main thread as a tap would (the rule's idling would wait
            // for the whole recitation while the progress moves).
            val button = compose.onAllNodes(hasClickAction() and !hasContentDescription("Back")).onFirst()
                .fetchSemanticsNode().config[SemanticsActions.OnClick].action!!

            // The first call starts playback, and run(1000) lets the shadow player advance at
            // least a second of its 60 000 ms.
            scenario.onActivity { button() }
            run(1000)
            scenario.onActivity {
                assertTrue(it.mediaPlayer.isPlaying)
                assertTrue(it.mediaPlayer.currentPosition >= 1000)
                // Progress is position over the 60 000 ms length, within 1e-3; at 1 000 ms that is
                // about 0.0167.
                assertEquals(it.mediaPlayer.currentPosition / 60_000f, it.getSurahViewModel().state.value.audioProgress, 1e-3f)
            }
            scenario.onActivity { button() }
            run(200)
            scenario.onActivity {
                assertFalse(it.mediaPlayer.isPlaying)
                // On pause, the view model keeps the player's position in currentDurationPosition.
                assertEquals(it.mediaPlayer.currentPosition, it.getSurahViewModel().state.value.currentDurationPosition)
            }

            compose.onNodeWithContentDescription("Back").performClick()
            // The Back button finishes the activity.
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun afterTheRecitationEndsATapPlaysAndTheNextPauses() {
        // A 1 000 ms recitation, so the 1 200 ms run below passes its end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        reader(Surah("Al-Ikhlaas", 112, 4, "الإخلاص", "Sincerity", "https://example.org/112.mp3", "Meccan", 604)).use { scenario ->
            compose.waitUntil(5000) { shows("Say: He is Allah, the One!") }
            val button = compose.onAllNodes(hasClickAction() and !hasContentDescription("Back")).onFirst()
                .fetchSemanticsNode().config[SemanticsActions.OnClick].action!!
            scenario.onActivity { button() }
            // The end is reported for half a second; taps within it still toggle.
            run(1200)
            // isFinish is set once the player reports completion.
            scenario.onActivity { assertEquals(true, it.getSurahViewModel().state.value.isFinish) }
            // Moves the Compose clock one frame, so the finished state is composed before the next
            // tap.
            compose.mainClock.advanceTimeByFrame()
            run(50)
            scenario.onActivity { button() }
            compose.mainClock.advanceTimeByFrame()
            run(50)
            // The tap inside the finish window starts playback again, and the next tap pauses it.
            scenario.onActivity { assertTrue(it.mediaPlayer.isPlaying) }
            scenario.onActivity { button() }
            run(50)
            scenario.onActivity { assertFalse(it.mediaPlayer.isPlaying) }
        }
    }

    @Test
    fun rotatingLeavesNoCollectorOfTheOldScreensRunning() {
        ActivityScenario.launch(QuranActivity::class.java).use { scenario ->
            scenario.recreate()
            scenario.recreate()
            // The view model outlives both recreations. Every coroutine launched in viewModelScope
            // stays a child of its Job until it completes, so a collector left by an earlier
            // activity would make this count non-zero.
            scenario.onActivity { assertEquals(0, it.getViewModel().viewModelScope.coroutineContext[Job]!!.children.count()) }
        }
    }

    @Test
    fun aLaterPickWinsOverTheEarlierSurahsLoad() {
        val first = CompletableDeferred<Unit>()
        // A fake repository whose flow for surah 1 suspends on first until that is completed,
        // while any other surah emits at once.
        val model = SurahViewModel(object : QuranRepository {
            override fun getAyahFromSurah(surahNumber: Int) = flow {
                if (surahNumber == 1) first.await()
                emit(Resource.Success(listOf(Ayah(surahNumber, 1, "", "", ""))))
            }
        })
        // Surah 1 is requested first and 112 second; once 112 has loaded, the held surah 1 load is
        // released and must not replace the list.
        model.getAyahFromSurah(1)
        model.getAyahFromSurah(112)
        run(200)
        first.complete(Unit)
        run(200)
        // Only the later pick's ayahs remain: one ayah whose surah is 112.
        assertEquals(listOf(112), model.state.value.listAyah.map { it.surah })
    }

    @Test
    fun widthClassPicksTabsRailOrDrawer() {
        // Each triple is a width qualifier and the exclusive dp range for Al-Faatiha's left edge.
        // The ranges are under 120 at 360 dp, 120 to 240 at 700 dp, and 300 to 420 at 840 dp, the
        // room taken by tabs, a rail and a drawer.
        for ((size, from, to) in listOf(Triple("w360dp-h640dp", 0, 120), Triple("w700dp-h900dp", 120, 240), Triple("w840dp-h900dp", 300, 420))) {
            RuntimeEnvironment.setQualifiers("$size-xhdpi")
            ActivityScenario.launch(QuranActivity::class.java).use {
                val left = left("Al-Faatiha")
                // The message carries the size and the measured edge, so a failure shows which
                // width missed its range.
                assertTrue("$size: $left", left > from && left < to)
            }
        }
    }

    @Test
    fun surahTheServiceLacksLeavesThePaneWithoutAyahs() {
        RuntimeEnvironment.setQualifiers("w840dp-h900dp-xhdpi")
        ActivityScenario.launch(QuranActivity::class.java).use { scenario ->
            compose.waitUntil(5000) { pane(scenario).listAyah.isNotEmpty() }
            compose.onNodeWithText("Al-Baqara").performClick()
            compose.waitUntil(5000) { pane(scenario).listAyah.isEmpty() }
            // The header still switches to Al-Baqara even though no ayahs arrive for it.
            assertEquals("Al-Baqara", pane(scenario).surah.nameEnglish)
        }
    }

    @Test
    fun withoutAnArabicNameTheCaptionSpansLikeTheTitle() {
        ActivityScenario.launch(QuranActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { SurahCard(Surah("Al-Faatiha", 1, 7, "", "The Opening", "", "Meccan", 1)) {} } }
            // With the Arabic-name argument empty, the caption's left and right edges must equal
            // the title's.
            val title = compose.onNodeWithText("Al-Faatiha", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
            val caption = compose.onNodeWithText("(The Opening)", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
            assertEquals(title.left to title.right, caption.left to caption.right)
        }
    }

    @Test
    fun bismillahIsSplitOffSurahOneOnly() {
        // bismillah is written with escapes and ends in a space, so each ayah text below is it
        // followed directly by a word.
        val bismillah = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 " +
            "\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 "
        ActivityScenario.launch(QuranActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    Column {
                        // The same prefix is put on an ayah of surah 1 and on one of surah 112.
                        ShowAyah(Ayah(1, 1, bismillah + "first", "", ""))
                        ShowAyah(Ayah(112, 1, bismillah + "second", "", ""))
                    }
                }
            }
            // For surah 1 the node shows just the word after the prefix; for surah 112 the prefix
            // stays in the text.
            compose.onNodeWithText("first").assertExists()
            compose.onNodeWithText(bismillah + "second").assertExists()
        }
    }
}
