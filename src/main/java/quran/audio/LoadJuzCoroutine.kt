package quran.audio

import android.app.Activity
import com.google.gson.Gson
import app.quran.Juz
import app.quran.JuzBoundary
import dto.JuzListResponse
import gold.prayer.times.R
import gold.prayer.times.ui.quran.QuranViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.InputStreamReader

// Loads the juz list from the bundled raw resource into the view model state.
class LoadJuzCoroutine(
    private val activity: Activity,
    private val model: QuranViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null items list leaves the state unchanged; the raw stream is closed once read.
        activity.resources.openRawResource(R.raw.juz).use { stream ->
            Gson().fromJson(InputStreamReader(stream), JuzListResponse::class.java)
        }.items?.let { list ->
                model.playerState.listJuz = list.map { Juz(it.number?.toInt() ?: 0, JuzBoundary(), JuzBoundary()) }
                // Republishes playerState after its list is replaced.
                model.mutableState.value = model.playerState
            }
    }
}
