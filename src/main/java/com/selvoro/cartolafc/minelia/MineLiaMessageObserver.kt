/*
 * Shows an observed message in the ranking card's message area and wires its done button to a
 * MineLiaDoneClickListener; a null message hides the area.
 */
package com.selvoro.cartolafc.minelia

import android.view.View
import androidx.lifecycle.Observer

class MineLiaMessageObserver(private val activity: MineLiaActivity) : Observer<String?> {

    override fun onChanged(message: String?) {
        with(activity) {
            if (message != null) {
                binding.rankingCard.messageContainer.visibility = View.VISIBLE
                binding.rankingCard.messageText.text = message
                // Every non-null message installs a new listener, which replaces the previous one.
                binding.rankingCard.doneButton.setOnClickListener(MineLiaDoneClickListener(this))
            } else {
                binding.rankingCard.messageContainer.visibility = View.GONE
            }
        }
    }
}
