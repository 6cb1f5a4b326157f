/*
 * Click handler that starts the compass screen through an explicit intent built on the stored
 * context.
 */
package app.ayah.ui

import android.content.Context
import android.content.Intent
import gold.prayer.times.ui.compass.CompassActivity

class OpenCompassAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context, CompassActivity::class.java)
        context.startActivity(intent)
    }

}
