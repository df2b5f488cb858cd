/*
 * Shows friend teams in a RecyclerView, where each row has a follow button whose image and tap
 * action match the team's follow state. A full bind asks the following provider for each team's
 * state. Later changes arrive as updates by team id, which find the row's index and send a payload
 * so only the button is redrawn. A tap always triggers the opposite action: a followed row calls
 * onUnfollow and an unfollowed row calls onFollow. A shared enabled flag dims the button on
 * unfollowed rows, and a full rebind runs whenever that flag changes.
 */
package com.selvoro.cartolafc.friends.search.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.R

class SearchFriendsTeamsAdapter(
    private val listener: SearchFriendsAdapterFollowListener,
    private val followingProvider: SearchFriendsFollowingProvider,
) : RecyclerView.Adapter<SearchFriendsTeamsViewHolder>() {

    private var items: List<FriendTeam> = listOf()
    /**
     * Read at bind time to pick the unfollowed button's opacity.
     */
    private var isAddButtonEnabled: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFriendsTeamsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_friend_team, parent, false)
        return SearchFriendsTeamsViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SearchFriendsTeamsViewHolder, position: Int) {
        val item = items[position]
        val isFollowing = followingProvider.isFollowing(item.id)

        holder.build(item, isFollowing, isAddButtonEnabled)

        // The tap action is set again on every bind because holders are recycled and may still
        // hold a listener for another team.
        when (isFollowing) {
            true -> holder.itemView.findViewById<ImageButton>(R.id.addFriendButton).setOnClickListener { listener.onUnfollow(item) }
            else -> holder.itemView.findViewById<ImageButton>(R.id.addFriendButton).setOnClickListener { listener.onFollow(item) }
        }
    }

    override fun onBindViewHolder(holder: SearchFriendsTeamsViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]

        // Only the first payload is read. An empty list goes to the base class, which falls back
        // to the two-argument full bind.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                Payload.LOADING -> holder.setIsLoading()
                Payload.FOLLOWED -> {
                    holder.setIsFollowed()
                    holder.itemView.findViewById<ImageButton>(R.id.addFriendButton).setOnClickListener { listener.onUnfollow(item) }
                }
                Payload.UNFOLLOWED -> {
                    holder.setIsUnfollowed(isAddButtonEnabled)
                    holder.itemView.findViewById<ImageButton>(R.id.addFriendButton).setOnClickListener { listener.onFollow(item) }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun updateItems(new: List<FriendTeam>) {
        items = new
        notifyDataSetChanged()
    }

    fun updateLoadingItem(id: Int) {
        getFriendTeamIndex(id)?.let {
            notifyItemChanged(it, Payload.LOADING)
        }
    }

    fun updateFollowedItem(id: Int) {
        getFriendTeamIndex(id)?.let {
            notifyItemChanged(it, Payload.FOLLOWED)
        }
    }

    fun updateUnFollowedItem(id: Int) {
        getFriendTeamIndex(id)?.let {
            notifyItemChanged(it, Payload.UNFOLLOWED)
        }
    }

    /**
     * Returns null when the id is not in the current list, so updates for teams no longer shown do
     * nothing.
     */
    private fun getFriendTeamIndex(id: Int): Int? {
        val friendTeam = items.find { friendTeam -> friendTeam.id == id }
        return friendTeam?.let { items.indexOf(it) }
    }

    fun setAddButtonDisabled() {
        // The guard skips a full refresh when the flag already has this value.
        if (isAddButtonEnabled) {
            isAddButtonEnabled = false
            notifyDataSetChanged()
        }
    }

    fun setAddButtonEnabled() {
        if (!isAddButtonEnabled) {
            isAddButtonEnabled = true
            notifyDataSetChanged()
        }
    }

    private enum class Payload {
        LOADING, // Item is loading
        FOLLOWED, // Item was followed
        UNFOLLOWED // Item was unfollowed
    }
}
