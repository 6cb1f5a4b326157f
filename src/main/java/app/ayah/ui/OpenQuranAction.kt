/*
 * Click handler that launches the Quran screen through an explicit intent on the stored context.
 */
package app.ayah.ui

import android.content.Context
import android.content.Intent
import gold.prayer.times.ui.quran.QuranActivity

class OpenQuranAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context, QuranActivity::class.java)
        context.startActivity(intent)
    }

}
