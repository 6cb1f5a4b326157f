/*
 * Renders one surah screen from a single SurahUiState. A Scaffold shows a top bar with the English
 * surah name and a back callback. Its body is a lazy column holding, in order, a header card, an
 * audio player card wired to the state's progress, finish flag, position and start/pause
 * callbacks, and then one row per ayah. All data and callbacks come from that state object, and
 * these composables keep no state of their own.
 */
package app.qibla

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ayah.ui.PlayerCard
import app.ayah.ui.ShowAyah
import app.ayah.ui.TopBar
import app.quran.SurahUiState
import gold.prayer.times.data.model.Surah
import app.ui.theme.AppColors

@Composable
fun SurahHeader(surah: Surah) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(16),
        backgroundColor = AppColors.surah,
    ) {
        Box {
            // matchParentSize sizes the cropped background to the Box without taking part in its
            // measurement, so the Box takes the size of the padded layout drawn over it.
            Image(
                painter = painterResource(gold.prayer.times.R.drawable.ic_bg_schedule),
                contentDescription = "",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )

            // This layout supplies the ConstraintLayoutScope that SurahContent needs as its
            // receiver.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp)
            ) {
                SurahContent(surah)
            }
        }
    }
}

@Composable
fun SurahList(
    modifier: Modifier = Modifier,
    surahUiState: SurahUiState,
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp),
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = paddingValues
    ) {
        item {
            SurahHeader(surahUiState.surah)
        }

        item {
            PlayerCard(
                surahUiState.audioProgress, surahUiState.isFinish, surahUiState.currentDurationPosition,
                surahUiState.onStart, surahUiState.onPause
            )
        }

        // Emits one ShowAyah per element; an empty listAyah leaves only the header and the player
        // card.
        items(surahUiState.listAyah) { ayah ->
            ShowAyah(ayah)
        }
    }
}

@Composable
fun SurahScreen(surahUiState: SurahUiState) {
    // The Scaffold's content padding is passed on and replaces SurahList's default 16.dp
    // horizontal padding.
    Scaffold(
        modifier = Modifier.padding(16.dp),
        topBar = {
            TopBar(surahUiState.surah.nameEnglish, surahUiState.onBack)
        },
        content = { paddingValues ->
            SurahList(
                surahUiState = surahUiState,
                paddingValues = paddingValues,
            )
        },
    )
}
