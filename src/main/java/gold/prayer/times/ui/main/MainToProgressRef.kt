/*
 * A no-argument callback that starts the progress activity from the given main activity.
 */
package gold.prayer.times.ui.main

import android.content.Intent

import gold.prayer.times.ui.activity.ProgressActivity

class MainToProgressRef(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, ProgressActivity::class.java))
    }
}
