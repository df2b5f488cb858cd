/*
 * Bundles five independent results (head-to-head disputes, my-leagues data, leagues to reactivate,
 * a league invite and head-to-head invites) with an integer origin, all fixed at construction and
 * exposed through plain getters.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.HeadToHeadVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO

/**
 * Each value may be null on its own, so a consumer must check every getter separately rather than
 * assume the results arrive together.
 */
class RecoverAllHeadToHeadDisputes(private val headToHeadDisputeList: List<HeadToHeadVO>?,
                                   private val myLeaguesVO: MyLeaguesVO?,
                                   private val reactivateLeaguesList: List<LeagueVO>?,
                                   private val leagueInviteVO: LeagueInviteVO?,
                                   private val headToHeadInviteList: List<HeadToHeadInviteVO>?,
                                   private val origin: Int) {

    fun getHeadToHeadDisputeList(): List<HeadToHeadVO>? {
        return this.headToHeadDisputeList
    }

    fun getMyLeaguesVO(): MyLeaguesVO? {
        return this.myLeaguesVO
    }

    fun getReactivateLeaguesList(): List<LeagueVO>? {
        return this.reactivateLeaguesList
    }

    fun getLeagueInviteVO(): LeagueInviteVO? {
        return this.leagueInviteVO
    }

    fun getHeadToHeadInviteList(): List<HeadToHeadInviteVO>? {
        return this.headToHeadInviteList
    }

    fun getOrigin(): Int {
        return this.origin
    }
}
