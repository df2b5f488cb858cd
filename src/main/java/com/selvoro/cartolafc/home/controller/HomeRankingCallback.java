/*
 * Callback that receives a Team with its Ranking; neither parameter is annotated non-null.
 */
package com.selvoro.cartolafc.home.controller;

import com.selvoro.cartolafc.ranking.Ranking;
import com.selvoro.cartolafc.team.team.Team;

public interface HomeRankingCallback {
    void onTeamRankingLoaded(Team team, Ranking ranking);
}
