package gold.prayer.times.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items, each row made by inflate and filled by bind; root gives a binding's row view.
 */
class BindingAdapter<B, T>(
    private val items: List<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val root: (B) -> View,
    private val bind: (B, T) -> Unit
) : RecyclerView.Adapter<BindingAdapter.Holder<B>>() {
    class Holder<B>(val binding: B, view: View) : RecyclerView.ViewHolder(view)

    /**
     * Passes false: RecyclerView attaches the row itself and throws if the row already has a
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> =
        inflate(LayoutInflater.from(parent.context), parent, false).let { Holder(it, root(it)) }

    /**
     * items is never replaced; showing a new list needs a new adapter.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])
}
