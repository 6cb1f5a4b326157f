/*
 * Inflates one weekday toggle row and exposes its card and its label as fields, failing at once if
 * either id is absent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import gold.prayer.times.R

/**
 * Binding of one weekday toggle (layout item_repeating).
 */
class ItemRepeatingBinding(val root: View, val btnDay: MaterialCardView, val tvDay: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ItemRepeatingBinding {
            // BindingAdapter passes false here because RecyclerView adds rows itself; parent still
            // supplies the layout params for the inflated root.
            val root = inflater.inflate(R.layout.item_repeating, parent, attachToParent)
            return ItemRepeatingBinding(
                root,
                root.findViewById<MaterialCardView>(R.id.btnDay)!!,
                root.findViewById<TextView>(R.id.tvDay)!!
            )
        }
    }
}
