/*
 * Fills one friend-team row and switches its follow button among three looks: loading, followed
 * and unfollowed. build sets the texts and profile view, then picks followed or unfollowed from
 * the flag it is given. The adapter also calls the three state setters directly for payload
 * updates. Loading hides the button and shows the progress bar, and the other two states reverse
 * that, so any state can follow any other.
 */
package com.selvoro.cartolafc.friends.search.ui.list

import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.R

class SearchFriendsTeamsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun build(friendTeam: FriendTeam, isFollowing: Boolean, isAddButtonEnabled: Boolean) {
        itemView.findViewById<AppCompatTextView>(R.id.teamName).text = friendTeam.teamName
        itemView.findViewById<AppCompatTextView>(R.id.userName).text = friendTeam.friendName
        itemView.findViewById<CustomViewProfile>(R.id.customViewProfile).photo = friendTeam.friendPhoto
        itemView.findViewById<CustomViewProfile>(R.id.customViewProfile).shield = friendTeam.teamCrest
        itemView.findViewById<CustomViewProfile>(R.id.customViewProfile).setPro(friendTeam.isPro)
        itemView.findViewById<CustomViewProfile>(R.id.customViewProfile).bindViews()

        if (isFollowing) {
            setIsFollowed()
        } else {
            setIsUnfollowed(isAddButtonEnabled)
        }
    }

    fun setIsLoading() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        itemView.findViewById<ImageButton>(R.id.addFriendButton).visibility = View.INVISIBLE
        itemView.findViewById<ContentLoadingProgressBar>(R.id.followProgress).visibility = View.VISIBLE
    }

    fun setIsFollowed() {
        itemView.findViewById<ImageButton>(R.id.addFriendButton).setImageResource(R.drawable.seguindo)
        itemView.findViewById<ImageButton>(R.id.addFriendButton).visibility = View.VISIBLE
        itemView.findViewById<ContentLoadingProgressBar>(R.id.followProgress).visibility = View.INVISIBLE
        // Alpha is reset to full because a recycled holder may have been dimmed while it showed an
        // unfollowed team.
        itemView.findViewById<ImageButton>(R.id.addFriendButton).alpha = 1.0f
    }

    fun setIsUnfollowed(isAddButtonEnabled: Boolean) {
        itemView.findViewById<ImageButton>(R.id.addFriendButton).setImageResource(R.drawable.seguir)
        itemView.findViewById<ImageButton>(R.id.addFriendButton).visibility = View.VISIBLE
        itemView.findViewById<ContentLoadingProgressBar>(R.id.followProgress).visibility = View.INVISIBLE
        // Half opacity marks a disabled follow button; its image and visibility match the enabled
        // case.
        itemView.findViewById<ImageButton>(R.id.addFriendButton).alpha = if (isAddButtonEnabled) 1.0f else 0.5f
    }
}
