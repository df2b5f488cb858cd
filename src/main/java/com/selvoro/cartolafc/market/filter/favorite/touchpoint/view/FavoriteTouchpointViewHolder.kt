/*
 * Binds one favorite touchpoint card in a RecyclerView, filling three text views from the item and
 * making a tap anywhere on the card call the listener method that matches the item's kind.
 */
package com.selvoro.cartolafc.market.filter.favorite.touchpoint.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextBinding

class FavoriteTouchpointViewHolder(val binding: CardTextBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null listener still gets a click handler installed, but taps then do nothing because every
     * call goes through the safe-call operator.
     */
    fun bind(favoriteTouchpointClickListener: FavoriteTouchpointListener?, item: FavoriteTouchpoint) {
        with(binding) {
            // The click action is chosen when binding, depending on the touchpoint type
            val onClick: (View) -> Unit = when (item) {
                is FavoriteTouchpoint.ProFavoriteTouchpoint -> { _ ->
                    favoriteTouchpointClickListener?.onMaxSelected(item.maxFavorite)
                }
                // FreeFavoriteTouchpoint, the only other kind
                else -> { _ ->
                    favoriteTouchpointClickListener?.onUpgradeClick()
                }
            }
            root.setOnClickListener(onClick)
            // Title, message and button label go to the third, second and first text views in that
            // order.
            thirdTextView.text = item.title
            secondTextView.text = item.message
            firstTextView.text = item.buttonLabel
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
