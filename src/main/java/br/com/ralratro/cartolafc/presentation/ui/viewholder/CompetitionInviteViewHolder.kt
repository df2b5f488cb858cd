/*
 * Fills a CustomViewInvite with the fields of one competition invite and forwards clicks and
 * cleanup to it. Bind copies each field and turns the privacy code into a readable label. It then
 * calls render so the view shows the new values. Click sets the view's listener and renders again.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import com.selvoro.cartolafc.challenge.ui.view.CustomViewInvite

class CompetitionInviteViewHolder(context: Context) : BaseViewHolder<CompetitionInviteVO>(context) {

    private val customViewInvite: CustomViewInvite by bindView(R.id.view_holder_competition_invite_item_custom_view_invite)

    init {
        inflate(context, R.layout.view_holder_competition_invite_item, this)
    }

    override fun bind(data: CompetitionInviteVO, position: Int) {
        with(customViewInvite) {
            competitionType = data.competitionType
            senderTeamName = data.senderTeamName
            competitionName = data.competitionName
            leagueImageUrl = data.leagueImageUrl
            withoutCaptain = data.withoutCaptain
            privacy = mapPrivacy(data.privacy)
            render()
        }
    }

    override fun click(onClickListener: OnClickListener) {
        with(customViewInvite) {
            listener = onClickListener
            render()
        }
    }

    /**
     * Maps the one-letter codes A, M and F to their labels; any other key, including null, is
     * passed through unchanged, so an unknown code is shown as it is.
     */
    private fun mapPrivacy(key: String?) = when (key) {
        "A" -> "Aberta"
        "M" -> "Moderada"
        "F" -> "Fechada"
        else -> key
    }

    /**
     * The parent's cleanup runs first, then the custom view releases its own state.
     */
    override fun cleanUp() {
        super.cleanUp()
        customViewInvite.cleanUp()
    }
}
