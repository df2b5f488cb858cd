/*
 * Caches the lookups of the profile, name, selection and badge views for one row of a people
 * search list; no binding logic lives here.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.coreview.view.CustomViewProfile

class SearchPeopleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The views are looked up lazily on first access and then reused while RecyclerView recycles
     * this holder.
     */
    val profile by lazy { view.findViewById<CustomViewProfile>(R.id.profile) }
    val teamName by lazy { view.findViewById<AppCompatTextView>(R.id.teamName) }
    val playerName by lazy { view.findViewById<AppCompatTextView>(R.id.playerName) }
    val selectedImage by lazy { view.findViewById<AppCompatImageView>(R.id.selectedImage) }
    val badgePro by lazy { view.findViewById<AppCompatImageView>(R.id.badgePro) }
}
