package base

import androidx.activity.addCallback
import app.quran.QuranUiState
import gold.prayer.times.ui.quran.QuranViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import quran.audio.BaseAudioSurahActivity
import quran.audio.LoadJuzCoroutine
import quran.audio.LoadSurahCoroutine

/**
 * The Quran list's base activity: the audio player activity that also loads the bundled surah and juz lists.
 */
abstract class QuranBaseActivity : BaseAudioSurahActivity() {

    /**
     * Reads the bundled surah and juz lists into the model's state.
     */
    suspend fun loadQuranSurahs(model: QuranViewModel) = coroutineScope {
        // Both loaders get this coroutineScope, so anything they launch in it finishes before
        // loadQuranSurahs returns.
        LoadSurahCoroutine(this@QuranBaseActivity, model)(this)
        LoadJuzCoroutine(this@QuranBaseActivity, model)(this)
    }

    /**
     * Follows the Quran state while it is collected: the system back button runs the latest state's onBack.
     */
    suspend fun collectQuranState(state: StateFlow<QuranUiState>) {
        // The callback reads onBack when back is pressed, so it runs the latest state's handler.
        // It is tied to this activity's lifecycle. StateFlow.collect never returns, so this
        // suspends until cancelled.
        var onBack = state.value.onBack
        onBackPressedDispatcher.addCallback(this) { onBack() }
        state.collect { onBack = it.onBack }
    }
}
