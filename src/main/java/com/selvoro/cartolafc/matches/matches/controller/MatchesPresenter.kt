package com.selvoro.cartolafc.matches.matches.controller

import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import com.selvoro.domain.MatchesEntity

/**
 * MatchesController calls these from an IO thread, presentLoading first, then present or
 * presentError.
 */
interface MatchesPresenter {

    /**
     * Método usado para apresentar as informações
     * ao usuário
     */
    fun present(round: RoundViewModel, matches: MatchesEntity)

    /**
     * Método usado para apresentar o loading
     * ao usuário
     */
    fun presentLoading()

    /**
     * Método usado para apresentar algum erro ocorrido
     */
    fun presentError()
}
