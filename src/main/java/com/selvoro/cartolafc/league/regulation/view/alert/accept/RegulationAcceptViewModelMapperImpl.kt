/*
 * Turns a Regulation into the accept dialog's strings and into the reject dialog's description.
 */
package com.selvoro.cartolafc.league.regulation.view.alert.accept

import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationAcceptViewModelMapper
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel

internal object RegulationAcceptViewModelMapperImpl : RegulationAcceptViewModelMapper {

    /**
     * The title and the identifier share an asterisk marker. For example, name "Liga A" and
     * identifier "X1" give "Regulamento da Liga A *" and "* X1", and content becomes the url.
     */
    override fun from(regulation: Regulation): RegulationAcceptViewModel =
        RegulationAcceptViewModel(
            title = "Regulamento da ${regulation.name} *",
            inscriptionIdentifier = "* ${regulation.inscriptionIdentifier}",
            url = regulation.content
        )

    /**
     * Not part of the mapper interface; the description puts <b> tags around the phrase saying the
     * user cannot take part.
     */
    fun mapRejectViewModel(regulation: Regulation): RegulationRejectViewModel =
        RegulationRejectViewModel(
            description = "Caso não esteja de acordo com o Regulamento da ${regulation.name}, " +
                "você <b>não poderá participar</b> da promoção e concorrer aos prêmios da Liga Elravex PRO."
        )
}
