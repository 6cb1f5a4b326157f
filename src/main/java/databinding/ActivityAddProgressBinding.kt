/*
 * Binds the add-activity screen's views as typed fields by looking each one up by id after
 * inflating the layout. inflate builds the whole screen, including the nested app bar binding made
 * from the included appBar view. Every lookup goes through a not-null assertion, so a missing id
 * fails at once rather than on first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import gold.prayer.times.R

/**
 * Binding of the add-activity screen (layout activity_add_progress); the one binding of that layout (also called
 * AddProgressBinding).
 */
class ActivityAddProgressBinding(
    val root: View,
    val appBar: AppBarAddBinding,
    val edtTitle: EditText,
    val btnTime: View,
    val tvDate: TextView,
    val tvTime: TextView,
    val tvRepeating: TextView,
    val btnRepeating: SwitchMaterial,
    val rvRepeating: RecyclerView,
    val btnCreateActivity: MaterialCardView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAddProgressBinding {
            // With a null parent and attachToParent false, the layout's own root comes back
            // unattached, and the layout params declared on that root are not applied.
            val root = inflater.inflate(R.layout.activity_add_progress, null, false)
            return ActivityAddProgressBinding(
                root,
                AppBarAddBinding(root.findViewById<View>(R.id.appBar)!!),
                root.findViewById<EditText>(R.id.edtTitle)!!,
                root.findViewById<View>(R.id.btnTime)!!,
                root.findViewById<TextView>(R.id.tvDate)!!,
                root.findViewById<TextView>(R.id.tvTime)!!,
                root.findViewById<TextView>(R.id.tvRepeating)!!,
                root.findViewById<SwitchMaterial>(R.id.btnRepeating)!!,
                root.findViewById<RecyclerView>(R.id.rvRepeating)!!,
                root.findViewById<MaterialCardView>(R.id.btnCreateActivity)!!
            )
        }
    }
}

/**
 * Binding of the add-activity screen's included app bar (layout app_bar_add): the title and the back button.
 */
class AppBarAddBinding(val root: View) {
    /**
     * The ids are looked up only inside the included app bar view, not across the whole screen.
     */
    val tvTitle: TextView = root.findViewById<TextView>(R.id.tvTitle)!!
    val btnBack: View = root.findViewById<View>(R.id.btnBack)!!
}
