package app.color

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.customization.color.colorview.ColorView

/**
 * The crest and shirt screens' colour options: each row shows an option's name and colour, and a
 * tap hands the option to onOptionClick.
 */
class ColorOptionAdapter : ListAdapter<ColorOption, ColorOptionAdapter.OptionViewHolder>(OptionDiff) {

    var onOptionClick: ((ColorOption) -> Unit)? = null

    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_color_option, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = getItem(position)
        val title = holder.itemView.findViewById<TextView>(R.id.colorTitle)
        title.text = option.name
        title.contentDescription = holder.itemView.context.getString(
            R.string.accessibility_customization_double_click_select_color, option.name, option.colorName
        )
        holder.itemView.findViewById<ColorView>(R.id.colorView).setColor(option.hex)
        // The listener is read at click time, so one set after binding still applies.
        holder.itemView.setOnClickListener { onOptionClick?.invoke(option) }
    }

    private object OptionDiff : DiffUtil.ItemCallback<ColorOption>() {
        override fun areItemsTheSame(oldItem: ColorOption, newItem: ColorOption) = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: ColorOption, newItem: ColorOption) = oldItem == newItem
    }
}
