/*
 * Binds a list of menu entries, some possibly null, to inflated rows. The context is captured in
 * onCreateViewHolder and then read during binding to resolve icons. Hidden entries are collapsed
 * to zero size. Each holder stores the layout params it was inflated with, so a recycled row can
 * get its size back. The bottom divider is hidden only on the row whose item equals the last list
 * entry.
 */
package menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater
import com.selvoro.obderix.connect.mobile.accountManagement.home.menu.MenuItemKey
import compat.ContextColors

class MenuAdapter(val items: List<MenuItem2?>) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * Binding reads this, so any bind before the first holder is created would throw.
     */
    lateinit var context: Context

    /**
     * Returns the first match. Null entries never match, because their key comparison is against
     * null.
     */
    fun findItem(key: MenuItemKey): MenuItem2? {
        return items.firstOrNull { it?.key == key }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {

        // Null entries still count in getItemCount but bind no item; content left by a previous item is cleared.
        val item = items[position] ?: run {
            holder.view.findViewById<AppCompatTextView>(R.id.txtTitle).text = null
            holder.view.findViewById<AppCompatTextView>(R.id.txtSubtitle).text = null
            holder.view.findViewById<ImageView>(R.id.img).setImageDrawable(null)
            holder.view.setOnClickListener(null)
            return
        }
        val itemView = holder.view

        if (item.isVisible) {
            itemView.visibility = View.VISIBLE
            // A recycled holder may still carry the 0x0 params left by a hidden item, so the
            // originals are put back.
            holder.originalLayoutParams?.let { itemView.layoutParams = it }
        } else {
            itemView.visibility = View.GONE
            // GONE alone would still leave the row's space in the list, so the params are shrunk
            // to 0x0 as well.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        itemView.findViewById<AppCompatTextView>(R.id.txtTitle).text = item.title
        itemView.findViewById<AppCompatTextView>(R.id.txtSubtitle).text = item.subtitle

        itemView.findViewById<ImageView>(R.id.img).setImageDrawable(ContextColors.getDrawable(context, item.icon))
        // A new listener is attached on every bind, so it always refers to the current item.
        itemView.setOnClickListener(MenuItemClickListener(item))

        // This uses data-class equality. If the last entry is null, no bound item matches and
        // every row keeps its divider.
        if (item == items.last()) {
            itemView.findViewById<View>(R.id.viewBottomDivider).visibility = View.INVISIBLE
        } else {
            itemView.findViewById<View>(R.id.viewBottomDivider).visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapter.MenuViewHolder {
        val itemView = ViewInflater.inflate2(parent, R.layout.item_menu, parent, false)
        context = parent.context
        return MenuViewHolder(itemView)
    }

    class MenuViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These are captured at creation, before any hidden-item bind replaces them.
         */
        val originalLayoutParams: ViewGroup.LayoutParams? = view.layoutParams
    }
}
