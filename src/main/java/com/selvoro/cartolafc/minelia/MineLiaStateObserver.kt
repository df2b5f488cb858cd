/*
 * Binds a nullable friends card to the activity's white card whenever the observed value changes.
 * A non-null card fills the title, both team items, the add-friend view and the action button, and
 * a null card hides the container.
 */
package com.selvoro.cartolafc.minelia

import android.view.View
import androidx.lifecycle.Observer
import friends.FriendsCard

class MineLiaStateObserver(private val activity: MineLiaActivity) : Observer<FriendsCard?> {

    override fun onChanged(viewModel: FriendsCard?) {
        viewModel?.let { friendsCard ->
            activity.binding.whiteCard.container.visibility = View.VISIBLE
            activity.binding.whiteCard.title.text = friendsCard.title
            MineLiaActivity.bindHeaderItem(activity, activity.binding.whiteCard.teamOne, friendsCard.teamOne)
            MineLiaActivity.bindHeaderItem(activity, activity.binding.whiteCard.teamTwo, friendsCard.teamTwo)

            activity.binding.whiteCard.addFriendView.visibility =
                    if (friendsCard.addFriend) View.VISIBLE else View.GONE
            activity.binding.whiteCard.actionButton.text = friendsCard.subtitle

            // Each card subtype gets its matching listener held by the activity. The when has no
            // else branch, so a further FriendsCard subtype would not compile until it is handled
            // here.
            val buttonClickListener = when (friendsCard) {
                is FriendsCard.WithFriend -> activity.withFriendButtonClickListener.value
                is FriendsCard.WithoutFriend -> activity.withoutFriendButtonClickListener.value
            }

            activity.binding.whiteCard.actionButton.setOnClickListener(buttonClickListener)
        } ?: let {
            activity.binding.whiteCard.container.visibility = View.GONE
        }
    }
}
