/*
 * Shows a list of external associations in a RecyclerView, one row per item, each with an icon and
 * a provider name. onCreateViewHolder inflates the row layout and keeps the parent's context,
 * which onBindViewHolder then uses when loading the icon.
 */
package app.lineup2

import account.associations.ExternalAssociation2
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater
import java.util.Locale

class PlayerTacticsAdapter(private val items: List<ExternalAssociation2>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.count()

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any binding, so onBindViewHolder
     * can read it.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder instances are created by this adapter, so this cast holds.
        val itemViewHolder = holder as ItemViewHolder

        val playerTactic = items[position]
        val imageView = itemViewHolder.rootView.findViewById<ImageView>(R.id.listLineupIconType)
        imageView.setImageDrawable(c0.a_2.getDrawable(context, playerTactic.icon))

        val company = itemViewHolder.rootView.findViewById<AppCompatTextView>(R.id.listLineupTxtType)
        // Lowercases the whole provider name and then uppercases its first letter, so "FOO BAR"
        // becomes "Foo bar".
        company.text = playerTactic.externalProvider.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ViewInflater.inflate(viewGroup, R.layout.list_item_lineup_info, viewGroup, false)
        context = viewGroup.context
        return ItemViewHolder(itemView)
    }

    private class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
