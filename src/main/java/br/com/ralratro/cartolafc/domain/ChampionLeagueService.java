/*
 * Bus-bound contract for requesting a league's post-raffle knockout data by slug and market status
 * flag.
 */
package br.com.ralratro.cartolafc.domain;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public interface ChampionLeagueService
        extends BusImpl.Bind {

    void recoverLeaguePosRaffle(@NonNull final String slug, @MarketStatusVO.Type final int showMarket);
}
