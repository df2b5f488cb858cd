/*
 * Binds each session group to a card that shows its device icon, platform name and a
 * current-session tag, with a nested SessionListAdapter that lists the group's sessions. Each
 * holder is built with this adapter as its SessionDeleteListener. A delete click fades the card
 * out and then removes the group from groups, which is the caller's list changed in place. context
 * is reassigned on every onCreateViewHolder call.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list

import android.animation.LayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater
import com.selvoro.obderix.connect.R
import com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list.SessionListAdapter
import ui.effects.ViewFader
import kotlinx.coroutines.CoroutineScope
import session.SessionGroupListItem

internal class SessionGroupListAdapter(
    val groups: MutableList<SessionGroupListItem>,
    private val scope: CoroutineScope
) : RecyclerView.Adapter<SessionViewHolder>(),
    SessionDeleteListener {

    private val clickHelper = ViewFader()
    private lateinit var context: Context

    /**
     * The group is removed only after the fade-out ends, so it is looked up again when the
     * callback runs.
     */
    override fun onDeleteClicked(position: Int, scrapView: View) {
        // A stale position past the end returns without fading anything.
        val group = groups.getOrNull(position) ?: return
        ViewFader.fadeOut(scrapView) {
            // Matching by identity finds this exact group even if other rows moved meanwhile. The
            // result is -1 once the group is gone, for example after a second quick click, and
            // that ends the callback.
            val index = groups.indexOfFirst { it === group }
            if (index < 0) return@fadeOut Unit
            groups.removeAt(index)
            notifyItemRemoved(index)
            // Rebinds the rows from index onward so they pick up their shifted positions.
            notifyItemRangeChanged(index, groups.size)
        }
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val group = groups[position]
        val card = holder.itemView
        // This runs on every bind because a recycled holder still carries the previous group's
        // listener.
        holder.setupItemListeners(holder, group)
        group.deviceType?.let { deviceType ->
            card.findViewById<ImageView>(R.id.session_platform_banner).setImageDrawable(
                ContextCompat.getDrawable(
                    holder.context,
                    deviceType.icon
                )
            )
        }
        card.findViewById<AppCompatTextView>(R.id.session_model).apply {
            // A null or empty platform shows the other-platform string instead.
            if (group.platform.isNullOrEmpty()) {
                text = holder.context.getText(R.string.session_platform_other)
            } else {
                text = group.platform
            }
        }
        card.findViewById<AppCompatTextView>(R.id.current_session_tag).apply {
            visibility =
                if (group.hasCurrentSession) {
                    View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the tag's space, so cards with and without
                    // the tag line up.
                    View.INVISIBLE
                }
        }
        card.findViewById<RecyclerView>(R.id.session_recycler).apply {
            // A new nested adapter is made on each bind from a copy of group.sessions, so rows
            // removed inside it leave the group's own list unchanged.
            adapter =
                SessionListAdapter(
                    group.sessions.toMutableList(),
                    holder.scope,
                    holder
                )
            layoutManager =
                LinearLayoutManager(
                    holder.context
                )
        }
    }

    private fun SessionViewHolder.setupItemListeners(
        holder: SessionViewHolder,
        group: SessionGroupListItem
    ) {
        // Enabling CHANGING transitions makes size changes inside the group layout animate. The
        // whole card is the click target.
        itemView.apply {
            (findViewById<LinearLayout>(R.id.session_group_layout) as ViewGroup).layoutTransition
                .enableTransitionType(LayoutTransition.CHANGING)
            setOnClickListener(
                ExpandToggleListener(
                    group,
                    holder,
                    this
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val view = ViewInflater.inflate2(parent, R.layout.session_group_item, parent, false)
        context = parent.context
        // The holder receives this adapter as the listener whose onDeleteClicked handles its
        // deletes.
        return SessionViewHolder(view, context, scope, this)
    }
}
