/*
 * Contract for the market presenter. recoverMarket loads the market for a market-status id and
 * matches. buyAthlete and sellAthlete act on the athlete at a position in the given list and also
 * receive the dropdown team selection and price map. filterSortedAthletes filters by a position
 * combination, a list of filters and an order type.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.presentation.ui.activity.MarketView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface MarketPresenter extends Bus.Bind {

    void attachView(MarketView view);

    void recoverMarket(int marketStatusId, MatchesVO matchesVO);

    void sendScreen();

    void buyAthlete(List<AthleteVO> athleteVOList, int position, ArrayList<Integer> dropdownTeamsSelected, HashMap<Object, Object> dropdownPrice);

    void sellAthlete(List<AthleteVO> athleteVOList, int position, ArrayList<Integer> dropdownTeamsSelected, HashMap<Object, Object> dropdownPrice);

    void filterSortedAthletes(String combinationPosition, int position, ArrayList<FilterVO> selectDalsaRio, int orderType, MatchesVO visibility);

}
