package br.com.ralratro.cartolafc.sponsor.register

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.sponsor.leave.CustomSponsorItem

// Resolves the sponsor item view inside a holder
internal class CustomSponsorItemLookup(private val holder: EditorialItemView) : Function0<CustomSponsorItem> {
    /**
     * Looks up the view again on every call; nothing is cached.
     */
    override fun invoke(): CustomSponsorItem {
        return holder.findViewById(R.id.editorial_view)
    }
}
