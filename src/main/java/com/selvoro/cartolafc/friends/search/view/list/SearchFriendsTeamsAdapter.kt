/*
 * Shows friend teams in a RecyclerView, one row per Friend in items, each with a profile image,
 * team name, player name and a follow button. A full bind sets every field and picks the button
 * state from followStatusProvider. A partial bind changes only the button state, through a Payload
 * sent by notifyLoading, notifyFollowed or notifyUnfollowed, which find the row by teamId. Row
 * taps go to actionListener and button taps to itemClickListener. Assigning items doesn't notify
 * the list, so callers must do that themselves.
 */
package com.selvoro.cartolafc.friends.search.view.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileBinding
import app.friends.Friend
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater
import com.selvoro.cartolafc.coreview.view.CustomViewProfile

class SearchFriendsTeamsAdapter(
    val itemClickListener: FriendItemListener,
    val followStatusProvider: ItemSelectableChecker,
    val actionListener: FriendTapListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions in every bind and in positionOf index into this list.
     */
    var items: List<Friend> = listOf()
    /**
     * Read only for rows that aren't checked, and passed to showStatusIcon.
     */
    var enabled: Boolean = true

    /**
     * Partial-bind states for the follow button, sent as notifyItemChanged payloads.
     */
    enum class Payload {
        LOADING,
        FOLLOWED,
        UNFOLLOWED
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looks up each required child in turn. The nested checks stop at the first missing one, and
     * missingId then names it in the exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate2(parent, R.layout.view_holder_search_friends_team, parent, false)
        // Tracks the id of the child view being looked up, reported if it is missing
        var missingId = R.id.search_friend_follow
        val closeButton = ViewBindings.findChildViewById(view, missingId) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.search_friend_profile
            val profileView = ViewBindings.findChildViewById(view, missingId) as CustomViewProfile?
            if (profileView != null) {
                missingId = R.id.profile_header_loading
                val progressBar = ViewBindings.findChildViewById(view, missingId) as ContentLoadingProgressBar?
                if (progressBar != null) {
                    // The inflated root is itself cast to ConstraintLayout and fills two
                    // constructor slots below.
                    val contentLayout = view as ConstraintLayout
                    missingId = R.id.teamName
                    val nameText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                    if (nameText != null) {
                        missingId = R.id.profile_header_user_name
                        val emailText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                        if (emailText != null) {
                            missingId = R.id.search_friend_separator
                            val separatorView: View? = ViewBindings.findChildViewById(view, missingId)
                            if (separatorView != null) {
                                val binding = ProfileBinding(
                                    contentLayout,
                                    closeButton,
                                    profileView,
                                    progressBar,
                                    contentLayout,
                                    nameText,
                                    emailText,
                                    separatorView
                                )
                                return StatusViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if search_friend_profile is
        // absent, missingId still holds that id, so its resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Full bind: the cast holds because onCreateViewHolder returns only StatusViewHolder. Texts,
     * images and the pro badge are set before the button state is chosen.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = with(holder as StatusViewHolder) {
        val item = items[position]
        // A checked row shows the active icon and its button unfollows through onItemSelect; other
        // rows follow through onItemClick.
        val isChecked = followStatusProvider.isItemSelectable(item.teamId)
        val isFollowEnabled = enabled
        binding.nameText.text = item.teamName
        binding.emailText.text = item.playerName
        binding.profileView.photo = item.photo
        binding.profileView.shield = item.crestPngUrl
        binding.profileView.setPro(item.isPro)
        binding.profileView.bindViews()

        if (isChecked) showActiveIcon() else showStatusIcon(isFollowEnabled)

        // The whole row reports a tap to actionListener whatever its follow state.
        binding.contentLayout.setOnClickListener { actionListener.onFriendTap(item) }

        if (isChecked) binding.closeButton.setOnClickListener { itemClickListener.onItemSelect(item) } else {
            binding.closeButton.setOnClickListener { itemClickListener.onItemClick(item) }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The item is read first so that every listener set below captures the friend now at this
        // position.
        val item = items[position]
        // Only the last payload is applied: each is the row's state, and a loading and its answer
        // can reach one bind. With no payloads the call falls back to the full bind.
        if (payloads.isNotEmpty()) with(holder as StatusViewHolder) {
            // Reset on each partial bind so it doesn't keep a stale item.
            binding.contentLayout.setOnClickListener { actionListener.onFriendTap(item) }
            when (payloads.last()) {
                Payload.LOADING -> {
                    // INVISIBLE, unlike GONE, keeps the button's space, so the row doesn't shift
                    // while the spinner shows.
                    binding.closeButton.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                }
                Payload.FOLLOWED -> {
                    showActiveIcon()
                    binding.closeButton.setOnClickListener { itemClickListener.onItemSelect(item) }
                }
                Payload.UNFOLLOWED -> {
                    showStatusIcon(enabled)
                    binding.closeButton.setOnClickListener { itemClickListener.onItemClick(item) }
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Each notify method finds the row by teamId and asks for a partial rebind with its payload.
     * For example, notifyLoading(7) on the row whose teamId is 7 hides that row's button and shows
     * its spinner.
     */
    fun notifyLoading(teamId: Int) {
        notifyItemChanged(positionOf(teamId), Payload.LOADING)
    }

    fun notifyFollowed(teamId: Int) {
        notifyItemChanged(positionOf(teamId), Payload.FOLLOWED)
    }

    fun notifyUnfollowed(teamId: Int) {
        notifyItemChanged(positionOf(teamId), Payload.UNFOLLOWED)
    }

    /**
     * Returns the index of the first item with this teamId, or -1 when none matches. With
     * duplicate teamIds only the first row is updated.
     */
    fun positionOf(teamId: Int) =
        items.indexOfFirst { it.teamId == teamId }
}
