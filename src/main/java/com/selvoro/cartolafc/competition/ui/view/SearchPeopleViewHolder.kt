/*
 * Fills one search result row from a PeopleSearchEntity: profile shield and photo, team and player
 * names, a pro badge and a selection mark. Selection decides whether the check image shows and
 * which background the row gets. Disabled entries are dimmed, turned grey and kept from handling
 * clicks. Clicks are reported as the row's position through the callback the adapter supplies.
 */
package com.selvoro.cartolafc.competition.ui.view

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.View

import com.selvoro.cartolafc.competition.ui.entity.PeopleSearchEntity
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.cartolafc.extensions.saturation
import com.selvoro.core.lazyUIUnsafe

class SearchPeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * View ids come from the competition module's R, while the unqualified R used for the
     * background color below is the imported coreview R.
     */
    private val profile by lazyUIUnsafe { itemView.findViewById<CustomViewProfile>(com.selvoro.cartolafc.competition.R.id.user_profile_view) }
    private val teamName by lazyUIUnsafe { itemView.findViewById<AppCompatTextView>(com.selvoro.cartolafc.competition.R.id.team_name) }
    private val playerName by lazyUIUnsafe { itemView.findViewById<AppCompatTextView>(com.selvoro.cartolafc.competition.R.id.player_name) }
    private val selectedImage by lazyUIUnsafe { itemView.findViewById<AppCompatImageView>(com.selvoro.cartolafc.competition.R.id.selected_image) }
    private val badgePro by lazyUIUnsafe { itemView.findViewById<AppCompatImageView>(com.selvoro.cartolafc.competition.R.id.badge_pro) }

    fun bind(
        peopleSearchEntity: PeopleSearchEntity,
        listener: ((Int) -> Unit)?
    ) {
        with(profile) {
            setShield(peopleSearchEntity.shield)
            setPhoto(peopleSearchEntity.playerPicture)
            setAlpha(peopleSearchEntity.isEnabled.not())
            build()
        }
        // INVISIBLE keeps the badge's space, so rows keep the same layout whether or not the
        // player is pro; the selection image below uses GONE instead.
        badgePro.visibility = if (peopleSearchEntity.isPro) View.VISIBLE else View.INVISIBLE
        teamName.text = peopleSearchEntity.teamName
        playerName.text = peopleSearchEntity.playerName
        selectedImage.visibility = if (peopleSearchEntity.isSelected) View.VISIBLE else View.GONE
        itemView.setBackgroundResource(
            if (peopleSearchEntity.isSelected)
                R.color.cinza_terciario
            else android.R.color.white
        )
        itemView.isEnabled = peopleSearchEntity.isEnabled
        // For example, a disabled entry gets alpha 0.4 and saturation 0, so the badge and check
        // icon turn grey; an enabled one gets 1 for both.
        itemView.alpha = if (peopleSearchEntity.isEnabled) 1.0f else 0.4f
        val saturation = if (peopleSearchEntity.isEnabled) 1.0f else 0.0f
        badgePro.saturation(saturation)
        selectedImage.saturation(saturation)
        // adapterPosition is read when the click happens, not at bind time, so the index follows
        // later moves; it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        itemView.setOnClickListener { listener?.invoke(adapterPosition) }
    }
}
