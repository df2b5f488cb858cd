/*
 * Suspending-style service contract for round-robin leagues, covering listing, detail, naming and
 * team membership. Each method takes a Continuation last and returns its result or the suspension
 * marker. IOException covers transport failures on every method.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RoundRobinLeagueService {
    public static final class Dependencies {
        public Auth auth;
    }
    public abstract Object getLeagues(@NotNull Continuation<? super List<RoundRobinLeague>> continuation) throws IOException;

    /**
     * Resolves to a String for the given league. Text rejected as offensive raises
     * RoundRobinLeagueOffensiveTextException instead.
     */
    public abstract Object moderateLeagueName(
            @NotNull RoundRobinLeague league,
            @NotNull Continuation<? super String> continuation
    ) throws IOException, RoundRobinLeagueOffensiveTextException;

    public abstract Object getLeagueDetail(
            @NotNull String leagueId,
            @NotNull Continuation<? super RoundRobinLeagueDetail> continuation
    ) throws IOException;

    public abstract Object deleteLeague(
            @NotNull String leagueId,
            @NotNull Continuation<? super Unit> continuation
    ) throws IOException;

    /**
     * Takes team ids first and the league id second, the same order as addTeams. The continuation
     * receives Unit on success.
     */
    public abstract Object removeTeams(
            @NotNull List<Integer> teams,
            @NotNull String leagueId,
            @NotNull Continuation<? super Unit> continuation
    ) throws IOException;

    /**
     * newName is subject to the same RoundRobinLeagueOffensiveTextException as moderateLeagueName.
     */
    public abstract Object renameLeague(
            @NotNull RoundRobinLeague roundRobinLeague,
            @NotNull String newName,
            @NotNull Continuation<? super Unit> continuation
    ) throws IOException, RoundRobinLeagueOffensiveTextException;

    /**
     * Team ids come first and the league id second. Completion is signalled with Unit.
     */
    public abstract Object addTeams(
            @NotNull List<Integer> teams,
            @NotNull String leagueId,
            @NotNull Continuation<? super Unit> continuation
    ) throws IOException;
}
