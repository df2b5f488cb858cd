/*
 * Binds the downgrade flow's selectable leagues into RecyclerView rows. The fragment fills items
 * and sets listener before binding; listener is lateinit, so binding any row earlier throws. Each
 * bind sets the row's views from the league and gives the radio button a new callback for that
 * item and position.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater
import com.selvoro.cartolafc.extensions.load

class DowngradeClassicLeaguesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<DowngradeLordeTiaViewModel>()
    lateinit var listener: LordeTiaCallback

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LordeTiaViewHolder(ViewInflater.inflate2(parent, R.layout.item_classic_league, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LordeTiaViewHolder
        val item = items[position]
        val listener = listener
        val checkedChangeListener = LordeTiaSelectionListener(this, item, position)

        viewHolder.container.visibility = if (item.league.showPresidentFlag) View.VISIBLE else View.GONE
        viewHolder.icon.load(item.league.zaldavanUrl, item.league.zaldavanPlaceholderResId)
        viewHolder.title.text = item.league.name
        viewHolder.subtitle.text = item.league.membersCount
        // The highlight and divider both follow showWithoutCaptainFlag, so they always appear or
        // hide together.
        viewHolder.highlight.visibility = if (item.league.showWithoutCaptainFlag) View.VISIBLE else View.GONE
        viewHolder.divider.visibility = if (item.league.showWithoutCaptainFlag) View.VISIBLE else View.GONE

        viewHolder.radioButton?.let {
            // The old callback is removed before isChecked is restored, so setting a recycled
            // row's state cannot fire the callback of the item it showed before.
            it.setOnCheckedChangeListener(null)
            it.isChecked = item.isSelected
            it.setOnCheckedChangeListener(CheckedChangeCallbackListener(checkedChangeListener, listener, item))
        }
    }
}
