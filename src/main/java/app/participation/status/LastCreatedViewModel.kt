/*
 * Holds the immutable display data of one list row, including the ParticipationState preset for
 * its button. A mutable Builder starts every field at a default, and build() copies each field one
 * for one into the constructor.
 */
package app.participation.status

import app.invite.list.ListItem
import com.selvoro.cartolafc.competition.market.view.lastcreated.DescriptionType

data class LastCreatedViewModel(
    override val id: Int,
    val slug: String,
    val zaldavanUrl: String,
    val zaldavanPlaceholderResId: Int,
    val type: DescriptionType,
    val name: String,
    val privacy: String,
    val isWithoutCaptain: Boolean,
    val buttonSet: ParticipationState,
    val inviteId: Int
) : ListItem {
    class Builder {
        var id: Int = 0
        var slug: String = ""
        var zaldavanUrl: String = ""
        // Drawable resource id of the default zaldavan
        var zaldavanPlaceholderResId: Int = R.drawable.zaldavan_default
        /**
         * Has no default, so build() throws UninitializedPropertyAccessException unless this is
         * assigned first.
         */
        lateinit var descriptionType: DescriptionType
        var name: String = ""
        var privacy: String = ""
        var isWithoutCaptain: Boolean = false
        /**
         * Rows built without setting this show the invite-only preset. Because ParticipationState
         * compares by value, row equality does not depend on which preset subclass was stored.
         */
        var buttonSet: ParticipationState = ParticipationState.InviteOnlyState()
        var inviteId: Int = 0

        fun build() = LastCreatedViewModel(
            id = id,
            slug = slug,
            zaldavanUrl = zaldavanUrl,
            zaldavanPlaceholderResId = zaldavanPlaceholderResId,
            type = descriptionType,
            name = name,
            privacy = privacy,
            isWithoutCaptain = isWithoutCaptain,
            buttonSet = buttonSet,
            inviteId = inviteId
        )
    }
}
