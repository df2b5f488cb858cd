/*
 * Contract for the ranking display: show takes the line-up, the league response, whether to show a
 * ranking ad, the previous ranking, clubs and payment identifiers. Only the line-up, clubs and app
 * id are marked @NotNull.
 */
package com.selvoro.cartolafc.minelia.controller;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.lineup.repository.LineUpOutput;
import com.selvoro.cartolafc.minelia.repository.MineLiaResponse;
import com.selvoro.cartolafc.ranking.Ranking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MineLiaRankingController {
	int DEFAULT = 0;

    void show(@NotNull LineUpOutput lineUpOutput, MineLiaResponse mineLiaResponse, boolean showRankingAd,
            Ranking previousRanking, @NotNull List<Club> clubs, @NotNull String pagseguroAppId, Integer lastPagSeguroOrder);

	@NotNull
	MutableLiveData getObservable();

	void hide();
}
