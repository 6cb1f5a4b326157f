package app.progress.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import gold.prayer.times.R
import gold.prayer.times.databinding.ItemActivityBinding

/**
 * Matches the (inflater, parent, attachToParent) shape used to create a binding.
 */
internal object ItemActivityInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemActivityBinding {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup, p3: Boolean
    ): ItemActivityBinding {
        // Inflated without attaching, so the parent only gives layout params. The view is added
        // below only when p3 is true.
        val view = p1.inflate(
            R.layout.item_activity,
            p2, false
        )
        if (p3)
            p2.addView(view)
        return run {
            // i holds the id being looked up, so a failed lookup reports that id.
            var i = R.id.btnCheck
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnCheck)?.also { t2 ->
                i = R.id.imageView4
                // Must be present even though it is not stored in the binding.
                ViewBindings.findChildViewById<ImageView>(view, R.id.imageView4)?.also {
                    i = R.id.ivCheck
                    ViewBindings.findChildViewById<ImageView>(view, R.id.ivCheck)?.also { t4 ->
                        i = R.id.tvActivityLabel
                        ViewBindings.findChildViewById<TextView>(view, R.id.tvActivityLabel)?.also { t5 ->
                            i = R.id.tvAlarm
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvAlarm)?.also { t6 ->
                                return ItemActivityBinding(
                                    view as MaterialCardView,
                                    t2,
                                    t4,
                                    t5,
                                    t6
                                )
                            }
                        }
                    }
                }
            }
            val missingId =
                view.resources.getResourceName(i)
            // Reached only when a lookup returned null.
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
