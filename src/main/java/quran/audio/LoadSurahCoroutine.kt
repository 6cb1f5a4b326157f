package quran.audio

import android.app.Activity
import com.google.gson.Gson
import gold.prayer.times.data.model.Surah
import dto.SurahListResponse
import gold.prayer.times.R
import gold.prayer.times.ui.quran.QuranViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.InputStreamReader

// Loads the surah list from the bundled raw resource into the view model state.
class LoadSurahCoroutine(
    private val activity: Activity,
    private val model: QuranViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null items list leaves the state unchanged; the raw stream is closed once read.
        activity.resources.openRawResource(R.raw.surah).use { stream ->
            Gson().fromJson(
                InputStreamReader(stream),
                SurahListResponse::class.java
            )
        }.items?.let { list ->
                model.playerState.listSurah = list.map {
                    // Missing fields become empty strings or 0, and revelation type becomes "-";
                    // an empty audio string means initMediaPlayer sets no data source.
                    Surah(
                        it.name ?: "",
                        it.number ?: 0,
                        it.ayahCount?.toInt() ?: 0,
                        it.arabicName ?: "",
                        it.translation ?: "",
                        it.audio ?: "",
                        it.revelationType ?: "-",
                        it.page?.toInt() ?: 0
                    )
                }
                // Republishes playerState after its list is replaced.
                model.mutableState.value = model.playerState
            }
    }
}
