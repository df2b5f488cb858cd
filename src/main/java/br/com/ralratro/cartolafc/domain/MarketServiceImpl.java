/*
 * Loads market athletes and answers search and filter requests against the cached market.
 * recoverMarket starts an HTTP fetch, and onRecoverAllAthleteEvent validates the result, stores it
 * in elravex and posts the safe and team prices. filterAthletes therefore needs that stored market
 * plus a cached team. It narrows the market by position, marks affordable and already bought
 * players, and applies text search and either the selected filters or a default status filter. It
 * then sorts, formats and posts the list, or posts FilterOrSortEmptyEvent. The team and partial
 * athlete list are shared through elravex with the line-up flow.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.FilterOrSortEmptyEvent;
import br.com.ralratro.cartolafc.model.event.MarketAthleteIsEmpty;
import br.com.ralratro.cartolafc.model.event.MarketAthleteRecoveredEvent;
import br.com.ralratro.cartolafc.model.event.MarketErrorEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllAthleteEvent;
import br.com.ralratro.cartolafc.model.event.SearchAthleteEvent;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDisk;
import br.com.ralratro.cartolafc.repository.http.AthleteRepositoryHttpImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketServiceImpl implements MarketService {

    /**
     * Created in afterInject rather than injected, so every init_ run, at construction or on
     * rebind, gets a new repository.
     */
    private AthleteRepositoryHttpImpl athleteRepositoryHttp;

    TeamService teamService;
    Bus bus;
    Elravex elravex;
    SearchService searchService;
    SortService sortService;
    AthleteService athleteService;
    MarketRepositoryDisk marketRepositoryDisk;

    public void afterInject() {
        athleteRepositoryHttp = new AthleteRepositoryHttpImpl();
    }

    @Override
    public void register() {
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void recoverMarket(int statusMarket, MatchesVO matchesVO, int origin) {

        athleteRepositoryHttp.recoverAllAthlete(statusMarket, matchesVO, origin);
    }

    @Override
    public void filterAthletes(String searchText, int sortId, ArrayList<FilterVO> filterList, int positionId, MatchesVO matchesVO) {

        MarketVO marketVO = elravex.getMarketVO();
        MyTeamVO myTeamVO = elravex.getMyTeamVO();

        // With no stored market or no cached team there is nothing to filter, and the caller only
        // receives the empty event.
        if (marketVO == null || myTeamVO == null) {

            bus.getService().post(new FilterOrSortEmptyEvent());

            return;
        }

        List<AthleteVO> athletesList = marketVO.getAthletesList();

        athletesList = athleteService.filterAthletesListByPosition(athletesList, positionId);

        List<AthleteVO> partialAthleteList = elravex.getPartialAthleteList();
        // Affordability is measured against the safe price from the team heritage and the cached
        // partial line-up, the same value the line-up flow posts.
        double safePriceValue = teamService.calculateSafePriceValue(myTeamVO.getHeritage(), partialAthleteList);

        athleteService.enableToBuyByPrice(athletesList, safePriceValue);

        // Marking bought players is skipped when no partial line-up is cached, although the safe
        // price above was still computed with that null list.
        if (partialAthleteList != null) {
            athleteService.formatPlayersAlreadyBought(partialAthleteList, athletesList);
        }

        if (!athletesList.isEmpty()) {

            // A null search text skips the search; any other string, including an empty one, is
            // handed to searchService.
            if (searchText != null) {
                athletesList = searchService.searchAthletes(searchText, athletesList);
            }

            // With no filters given, filter keeps only athletes whose status id is 7, so an
            // unfiltered search still returns a reduced list.
            athletesList = filter(athletesList, filterList);

            if (!athletesList.isEmpty()) {

                // The sorted result replaces the list; after formatting and tagging 2020, the list
                // is sorted again in place with the same sortId.
                athletesList = sortService.sortAthleteList(sortId, athletesList);
                athleteService.formatAthleteList(athletesList,
                        marketVO.getPositionsVO().getPositionVOList(),
                        marketVO.getClubsVO(),
                        marketVO.getStatusListVO(),
                        matchesVO);

                athleteService.setupAthleteType(athletesList, 2020);
                sortService.sortAthleteList(sortId, athletesList);

                bus.getService().post(new SearchAthleteEvent(athletesList));

                return;
            }
        }

        // Reached whenever the position, search or filter steps leave nothing, so the view gets
        // this event instead of an empty SearchAthleteEvent.
        bus.getService().post(new FilterOrSortEmptyEvent());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverAllAthleteEvent(RecoverAllAthleteEvent event) {

        MarketVO marketVO = event.getMarketVO();

        List<AthleteVO> athletesList = marketVO.getAthletesList();
        List<AthleteVO> partialAthleteList = elravex.getPartialAthleteList();
        MyTeamVO myTeamVO = elravex.getMyTeamVO();

        // A missing or empty athlete list, positions or clubs posts MarketErrorEvent and leaves
        // any previously stored market as it was.
        if (athletesList == null || athletesList.isEmpty() || marketVO.getPositionsVO() == null || marketVO.getPositionsVO().getPositionVOList() == null || marketVO.getClubsVO() == null) {

            bus.getService().post(new MarketErrorEvent());

        } else {

            // The market is stored before the team check, so it stays cached even when
            // MarketAthleteIsEmpty is posted next.
            elravex.setMarketVO(marketVO);

            if (myTeamVO == null || partialAthleteList == null) {
                bus.getService().post(new MarketAthleteIsEmpty());
                return;
            }

            double safePriceValue = teamService.calculateSafePriceValue(myTeamVO.getHeritage(), partialAthleteList);
            double teamPrice = teamService.calculateTeamPrice(myTeamVO.getHeritage(), safePriceValue);

            bus.getService().post(new MarketAthleteRecoveredEvent(safePriceValue, teamPrice));

        }
    }

    /**
     * Applies every selected item of every filter in turn, each narrowing the previous result, so
     * selections combine as an AND. Filter ids 45645, 4845645 and 48645 select status, club and
     * price; other ids are ignored. A null or empty filter list (or an empty athlete list) applies
     * only the status-7 default. When filters exist but none is selected, the list passes through
     * unchanged.
     */
    private List<AthleteVO> filter(List<AthleteVO> athletesList, ArrayList<FilterVO> filterList) {

        if (athletesList.isEmpty() || filterList == null || filterList.isEmpty()) {

            return filterByProbable(athletesList);
        } else {

            for (FilterVO filterVO : filterList) {

                for (FilterItemVO filterItemVO : filterVO.getFilterItemVOList()) {

                    if (filterItemVO.isSelected()) {

                        int id = filterVO.getId();

                        switch (id) {
                            case 45645:
                                athletesList = filterByStatus(athletesList, filterItemVO.getId());
                                break;

                            case 4845645:
                                athletesList = filterByClub(athletesList, filterItemVO.getId());
                                break;

                            case 48645:
                                athletesList = filterByPrice(athletesList, filterItemVO.getMin(), filterItemVO.getMax());
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
        }

        return athletesList;
    }

    /**
     * Each filter helper builds a new list in the input's order and leaves the input unmodified.
     */
    private List<AthleteVO> filterByProbable(List<AthleteVO> athletes) {

        List<AthleteVO> list = new ArrayList<>();

        for (AthleteVO athleteVO : athletes) {
            if (athleteVO.getStatusId() == 7) {
                list.add(athleteVO);
            }
        }

        return list;
    }

    private List<AthleteVO> filterByStatus(List<AthleteVO> athletes, int status) {

        List<AthleteVO> list = new ArrayList<>();

        for (AthleteVO athleteVO : athletes) {
            if (athleteVO.getStatusId() == status) {
                list.add(athleteVO);
            }
        }

        return list;
    }

    /**
     * Both bounds are inclusive, and the int bounds are compared against the double price: with
     * min 5 and max 10, prices 5.0 and 10.0 stay while 10.5 is dropped.
     */
    private List<AthleteVO> filterByPrice(List<AthleteVO> athletes, int minPrice, int maxPrice) {

        List<AthleteVO> list = new ArrayList<>();

        for (AthleteVO athleteVO : athletes) {
            double value = athleteVO.getPriceNum();
            if (value >= minPrice && value <= maxPrice) {
                list.add(athleteVO);
            }
        }

        return list;
    }

    private List<AthleteVO> filterByClub(List<AthleteVO> athletes, int clubId) {

        List<AthleteVO> list = new ArrayList<>();

        for (AthleteVO athleteVO : athletes) {
            if (clubId == athleteVO.getClubId()) {
                list.add(athleteVO);
            }
        }

        return list;
    }
}
