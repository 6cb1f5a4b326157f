package gold.prayer.times.databinding

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import gold.prayer.times.R

/**
 * Binding of the included app bar (layout app_bar): the screen title and the back button.
 */
class AppBarBinding(val root: View, val back: View, val title: TextView) {
    companion object {
        /**
         * root must be the included app_bar; back and title are required inside it, or
         * requireViewById throws.
         */
        @JvmStatic
        fun bind(root: View) = AppBarBinding(root, ViewCompat.requireViewById(root, R.id.back), ViewCompat.requireViewById(root, R.id.title))
    }
}
