/*
 * Shows a single surah passed in through the launching intent. It sets the Compose content first.
 * Then, if the intent carries a surah, it loads that surah's ayahs, selects it, registers media
 * callbacks and initialises the player with it.
 */
package gold.prayer.times.ui.quran

import android.app.Activity
import android.os.Bundle

import androidx.activity.compose.setContent

import base.SurahBaseActivity

import gold.prayer.times.data.model.Surah

import theme.AppTheme

class SurahActivity : SurahBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(content = { SurahScreenContent(this) })
        }
        // Without extras or an "extra_surah" parcelable, nothing is loaded, no callbacks are
        // registered and the player is not initialised, though the screen still renders the
        // current surah state.
        intent.extras?.let {
            val surah = it.getParcelable<Surah>("extra_surah")
            surah?.let {
                getSurahViewModel().getAyahFromSurah(it.number)
                getSurahViewModel().setSurah(it)
                getSurahViewModel().setMediaCallbacks(
                    onBack = SurahBackRef(this),
                    onStart = SurahMediaStartRef(this),
                    onPause = SurahMediaPauseRef(this)
                )
                initMediaPlayer(it)
            }
        }
    }

    class SurahBackRef(private val activity: Activity) : () -> Unit {
        override fun invoke() {
            activity.finish()
        }
    }

    class SurahMediaStartRef(private val activity: SurahActivity) : (Float, Int) -> Unit {
        override fun invoke(progress: Float, playIndex: Int) {
            activity.onMediaStart(progress, playIndex)
        }
    }

    class SurahMediaPauseRef(private val activity: SurahActivity) : () -> Unit {
        override fun invoke() {
            activity.onMediaPause()
        }
    }
}
