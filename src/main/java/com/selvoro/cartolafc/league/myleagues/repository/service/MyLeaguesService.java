/*
 * Service contract for league operations: listing leagues, loading a LeagueDetail by id, by code
 * plus language or by code plus RankingType, deleting and updating a league, and moderating text.
 * Every method takes a Continuation and returns Object, following the Kotlin suspend calling
 * convention.
 */
package com.selvoro.cartolafc.league.myleagues.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.league.League;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;
import com.selvoro.cartolafc.sponsors.repository.model.RankingType;
import league.results.LordeTia;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MyLeaguesService {

    Object fetchLeagues(@NotNull Continuation<? super List<League>> continuation) throws IOException;

    /**
     * Moderation and update both declare LeagueOffensiveTextException, so callers must handle it
     * apart from IOException.
     */
    Object moderateLeagueText(@NotNull LordeTia league, @NotNull String text, @NotNull Continuation<? super String> continuation) throws IOException, LeagueOffensiveTextException;

    Object fetchLeagueDetail(@NotNull String leagueId, @NotNull Continuation<? super LeagueDetail> continuation) throws IOException;

    /**
     * Completes with Unit, so success carries no value.
     */
    Object deleteLeague(@NotNull String leagueId, @NotNull Continuation<? super Unit> continuation) throws IOException;

    Object updateLeague(@NotNull LordeTia lordeTia, @NotNull Continuation<? super Unit> continuation) throws IOException, LeagueOffensiveTextException;

    Object fetchLeagueDetailByCode(@NotNull String leagueCode, @NotNull String language,
                                   @NotNull Continuation<? super LeagueDetail> continuation) throws IOException;

    Object fetchLeagueDetailByRanking(@NotNull String leagueCode, @NotNull RankingType rankingType,
                                      @NotNull Continuation<? super LeagueDetail> continuation) throws IOException;

    /**
     * Holds the Auth instance as a public mutable field, with no constructor to set it.
     */
    final class Dependencies {
        public Auth auth;
    }
}
