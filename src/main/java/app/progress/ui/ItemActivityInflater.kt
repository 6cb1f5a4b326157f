/*
 * Builds an ItemActivityBinding from the item_activity layout. It inflates the layout against the
 * parent, adds the view only on request, then looks up each required child by id in a fixed order
 * and passes the found views to the binding constructor. The root is cast to MaterialCardView. If
 * any lookup returns null, the nested chain falls through and a NullPointerException names the
 * resource of the id that failed.
 */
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
 * As a function object, it can be passed anywhere a (LayoutInflater, ViewGroup, Boolean) factory
 * is expected.
 */
internal object ItemActivityInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemActivityBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup, attachToParent: Boolean
    ): ItemActivityBinding {
        // Inflated without attaching, so the parent only gives layout params. The view is added
        // below only when attachToParent is true.
        val view = inflater.inflate(
            R.layout.item_activity,
            parent, false
        )
        if (attachToParent)
            parent.addView(view)
        return run {
            // viewId holds the id being looked up, so a failed lookup reports that id.
            var viewId = R.id.btnCheck
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btnCheck)?.also { btnCheck ->
                viewId = R.id.imageView4
                // imageView4 must exist for the chain to go on, but it is not passed to the
                // binding.
                ViewBindings.findChildViewById<ImageView>(view, R.id.imageView4)?.also {
                    viewId = R.id.ivCheck
                    ViewBindings.findChildViewById<ImageView>(view, R.id.ivCheck)?.also { ivCheck ->
                        viewId = R.id.tvActivityLabel
                        ViewBindings.findChildViewById<TextView>(view, R.id.tvActivityLabel)?.also { tvActivityLabel ->
                            viewId = R.id.tvAlarm
                            ViewBindings.findChildViewById<TextView>(view, R.id.tvAlarm)?.also { tvAlarm ->
                                return ItemActivityBinding(
                                    view as MaterialCardView,
                                    btnCheck,
                                    ivCheck,
                                    tvActivityLabel,
                                    tvAlarm
                                )
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup: for example, if ivCheck is absent, viewId still
            // holds R.id.ivCheck and its full resource name is reported.
            val missingId =
                view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
