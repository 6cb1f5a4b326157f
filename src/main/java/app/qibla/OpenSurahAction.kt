/*
 * Starts SurahActivity for the tapped surah. The Surah travels in the intent under "extra_surah",
 * so the receiver must read that key.
 */
package app.qibla

import android.content.Context
import android.content.Intent
import gold.prayer.times.data.model.Surah
import gold.prayer.times.ui.quran.SurahActivity

/** Opens the surah view activity. */
class OpenSurahAction(private val context: Context) : (Surah) -> Unit {

    override fun invoke(surah: Surah) {
        val intent = Intent(context, SurahActivity::class.java)
        intent.putExtra("extra_surah", surah)
        context.startActivity(intent)
    }
}
