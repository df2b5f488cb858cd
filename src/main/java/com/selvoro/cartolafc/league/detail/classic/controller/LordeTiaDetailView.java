/*
 * Shows a LeagueDetail with participation and response flags, a team position, a standings card
 * type, a page out of a page total, and a LeagueInvite list passed as totalTeams.
 */
package com.selvoro.cartolafc.league.detail.classic.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import java.util.List;

import league.invite.LeagueInvite;

import org.jetbrains.annotations.NotNull;

public interface LordeTiaDetailView {
    @NotNull
    MutableLiveData getObservable();

    void showSummary(@NotNull LeagueDetail leagueDetail, boolean requestParticipate, int teamPosition, boolean needResponse, int standingsCardType, int totalPages, int page, @NotNull List<LeagueInvite> totalTeams);
}
