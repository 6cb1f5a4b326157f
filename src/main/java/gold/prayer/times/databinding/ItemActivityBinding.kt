package gold.prayer.times.databinding

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/**
 * Binding of one task row (layout item_activity); ItemActivityInflater inflates the row and builds it.
 */
class ItemActivityBinding(
    val root: MaterialCardView,
    val btnCheck: MaterialCardView,
    val ivCheck: ImageView,
    val tvActivityLabel: TextView,
    val tvAlarm: TextView
)
