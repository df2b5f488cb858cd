package com.selvoro.obderix.connect.mobile.accountchooser.profileselection.grid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The account chooser's profile grid, as far as the app calls it: the grid's button row hands a
 * tap to its listener (DowngradeHomeClickListener forwards the click there).
 */
class ProfileSelectionGridAdapter {

    class ProfileSelectionGridButtonViewHolder(
        itemView: View,
        @JvmField val listener: ButtonListener
    ) : RecyclerView.ViewHolder(itemView)

    fun interface ButtonListener {
        fun onButtonClick()
    }
}
