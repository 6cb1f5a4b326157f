/*
 * Keeps the surah screen's state in one flow. Ayahs arrive from the repository. Each setter copies
 * the current state and replaces one field: the selection, audio progress, ayah index, isFinish
 * value or media callbacks.
 */
package gold.prayer.times.ui.quran

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gold.prayer.times.data.model.Surah

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import repository.QuranRepository
import repository.Resource

import app.quran.SurahUiState

class SurahViewModel(private val repository: QuranRepository) : ViewModel() {

    private val mutableState = MutableStateFlow(SurahUiState())
    val state: StateFlow<SurahUiState> = mutableState
    /**
     * Tracks the running ayah collection so that a new request can cancel it; it is null before
     * the first request.
     */
    private var ayahJob: Job? = null

    fun getAyahFromSurah(surahNumber: Int) {
        // Each call starts a new collection and cancels an older one still running, so it cannot
        // overwrite ayahs with a different surah's.
        ayahJob?.cancel()
        // flowOn moves only the repository flow's upstream work to the IO dispatcher, while the
        // state updates in collect stay in viewModelScope. A Success response replaces listAyah
        // with its data, and any other response clears the list, so earlier ayahs are not kept.
        ayahJob = viewModelScope.launch {
            (repository.getAyahFromSurah(surahNumber).flowOn(Dispatchers.IO).collect { response ->
                when (response) {
                    is Resource.Success -> mutableState.value =
                        state.value.copy(
                            listAyah = response.data
                        )

                    else -> mutableState.value = state.value.copy(listAyah = listOf())
                }
            })
        }
    }

    fun setProgress(position: Float) {
        mutableState.value = state.value.copy(audioProgress = position)
    }

    fun setMediaCallbacks(onBack: () -> Unit, onStart: (Float, Int) -> Unit, onPause: () -> Unit) {
        mutableState.value = state.value.copy(onBack = onBack, onStart = onStart, onPause = onPause)
    }

    fun setAyahIndex(index: Int) {
        mutableState.value = state.value.copy(currentDurationPosition = index)
    }

    fun setPlaying(event: Boolean?) {
        mutableState.value = state.value.copy(isFinish = event)
    }

    fun setSurah(surah: Surah) {
        mutableState.value = state.value.copy(surah = surah)
    }
}
