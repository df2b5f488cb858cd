/*
 * Maps a regulation to the reject alert's view model by handing it to the accept mapper, so one
 * object builds both alerts' text.
 */
package com.selvoro.cartolafc.league.regulation.view.alert.reject

import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel
import com.selvoro.cartolafc.league.regulation.Regulation
import com.selvoro.cartolafc.league.regulation.controller.presenter.RegulationRejectViewModelMapper
import com.selvoro.cartolafc.league.regulation.view.alert.accept.RegulationAcceptViewModelMapperImpl

/**
 * The reject alert's text is written beside the accept alert's, in RegulationAcceptViewModelMapperImpl.
 */
internal object RegulationRejectViewModelMapperImpl : RegulationRejectViewModelMapper {
    /**
     * The object holds no state, so each call depends only on the regulation passed in.
     */
    override fun from(regulation: Regulation): RegulationRejectViewModel =
        RegulationAcceptViewModelMapperImpl.mapRejectViewModel(regulation)
}
