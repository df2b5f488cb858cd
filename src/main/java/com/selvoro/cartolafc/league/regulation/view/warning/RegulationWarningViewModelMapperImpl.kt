/*
 * Builds the banner text for a regulation the user has not yet answered.
 */
package com.selvoro.cartolafc.league.regulation.view.warning

import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationWarningViewModelMapper

internal object RegulationWarningViewModelMapperImpl : RegulationWarningViewModelMapper {
    /**
     * The sentence is fixed here, not read from resources, and gets the regulation's name through
     * a string template.
     */
    override fun from(regulation: Regulation): RegulationWarningViewModel =
        RegulationWarningViewModel(
            description = "Aceite o Regulamento da ${regulation.name} para concorrer aos prêmios."
        )
}
