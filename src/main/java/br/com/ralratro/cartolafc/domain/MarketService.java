/*
 * Market operations, with bus registration inherited from Bus.Bind: fetching all athletes for a
 * market status and origin, and filtering and sorting the cached market athletes.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;

import java.util.ArrayList;

public interface MarketService extends Bus.Bind {

    void recoverMarket(int marketStatus, MatchesVO matchesVO, int origin);

    void filterAthletes(String searchText, int sortId, ArrayList<FilterVO> filterList, int positionId, MatchesVO matchesVO);
}
