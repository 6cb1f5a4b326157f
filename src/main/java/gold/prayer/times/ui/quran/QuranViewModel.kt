/*
 * Holds a single Quran UI state object and exposes it as a read-only state flow, backed by a
 * mutable flow that callers may assign.
 */
package gold.prayer.times.ui.quran

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import repository.QuranRepository

import app.quran.QuranUiState

class QuranViewModel(repository: QuranRepository) : ViewModel() {

    val playerState = QuranUiState()
    val mutableState = MutableStateFlow(playerState)
    val state: StateFlow<QuranUiState> = mutableState
}
