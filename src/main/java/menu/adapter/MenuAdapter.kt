/*
 * Binds a fixed list of menu entries into RecyclerView rows, each showing a title, an icon and a
 * divider line. onCreateViewHolder inflates the row layout and stores the parent's context, which
 * onBindViewHolder later uses to load icons, so binding relies on a holder having been created
 * first. Clicks go through an ItemClickListener built from the bound item.
 */
package menu.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater
import compat.ContextColors

class MenuAdapter(
    val items: List<MenuItem>
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    lateinit var context: Context

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val view = holder.view
        val lastItem = items.last()
        val currentItem = items[position]

        view.findViewById<AppCompatTextView>(R.id.menu_item_title).text = currentItem.title
        view.findViewById<ImageView>(R.id.menu_item_icon).apply {
            setImageDrawable(
                ContextColors.getDrawable(
                    context,
                    currentItem.icon
                )
            )
        }
        view.setOnClickListener(ItemClickListener(currentItem))

        // This uses data class equality, so any earlier item equal to the last one also loses its
        // divider. The value 4 is View.INVISIBLE, which hides the line but keeps its space.
        if (currentItem == lastItem) {
            view.findViewById<View>(R.id.hr).visibility = 4
        } else {
            view.findViewById<View>(R.id.hr).visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = ViewInflater.inflate2(parent, R.layout.menu_item, parent, false)
        context = parent.context
        return MenuViewHolder(
            inflater
        )
    }

    class MenuViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
