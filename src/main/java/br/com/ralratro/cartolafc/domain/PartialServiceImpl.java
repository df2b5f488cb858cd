/*
 * Builds the user's team partial-score view and republishes the results on the service side of the
 * app bus. getMyTeam answers from the disk cache when it holds a team for the requested round, and
 * otherwise asks HTTP for the team; onLoadMyTeam handles a fetched team and caches it. getScored
 * starts a scored request. onLoadScored merges those scores into the cached team, totals them and
 * asks for matches, and onRecoverMatchesFromChild fills in prices and match details before
 * posting. The team JSON cached on disk is the state shared by these steps, and register must run
 * before any reply can reach the handlers.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.PositionVO;
import br.com.ralratro.cartolafc.model.entities.ScoredAthletesVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.event.GenericErrorEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromChild;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesFromChild;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamFromChild;
import br.com.ralratro.cartolafc.model.event.ShowMarketClosedWithTeamEvent;
import br.com.ralratro.cartolafc.model.event.ShowMarketClosedWithoutTeamEvent;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpImplOld;
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttpOld;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOld;
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttpOldImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class PartialServiceImpl implements PartialService {

    @Bean(ScoredRepositoryHttpImplOld.class)
    ScoredRepositoryHttpOld scoredRepositoryHttp;
    @Bean(TeamRepositoryHttpOldImpl.class)
    TeamRepositoryHttpOld teamRepositoryHttpOld;
    @Bean(TeamRepositoryDiskImpl.class)
    TeamRepositoryDisk teamRepositoryDisk;
    @Bean(RequestErrorHandlerServiceFromChildImpl.class)
    RequestErrorHandlerService requestErrorService;
    @Bean(AthleteServiceImpl.class)
    AthleteService athleteService;
    @Bean(ScoutServiceImpl.class)
    ScoutService scoutService;
    @Bean(TeamServiceImpl.class)
    TeamService teamService;
    @Bean
    BusImpl bus;

    @Override
    public void register() {
        // Listens on the repository side of the bus, while every post in this class goes to the
        // service side.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void getMyTeam(int lastRoundRequest) {
        // A failed parse only prints the trace and leaves myTeamVO null, which sends the request
        // to HTTP below.
        MyTeamVO myTeamVO = null;
        try {
            myTeamVO = new ObjectMapper().readValue(teamRepositoryDisk.recoverMyTeamVOCache(), MyTeamVO.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The cache is used only when it holds a team for exactly the requested round; e.g. a
        // cached round 10 with lastRoundRequest 11 triggers a fresh fetch.
        if (myTeamVO == null || myTeamVO.getTeamVO() == null || lastRoundRequest != myTeamVO.getRound()) {
            teamRepositoryHttpOld.getMyTeamFromChild(lastRoundRequest);
        } else {
            // A cached team counts as picked only with a non-empty athlete list and a round team
            // id; otherwise the without-team event is posted.
            if (myTeamVO.getAthletesList() != null &&
                    !myTeamVO.getAthletesList().isEmpty() &&
                    myTeamVO.getTeamVO().getRoundTeamId() != null) {

                bus.getService().post(new ShowMarketClosedWithTeamEvent());
            } else {
                bus.getService().post(new ShowMarketClosedWithoutTeamEvent());
            }
        }
    }

    @Override
    public void getScored() {
        scoredRepositoryHttp.getScored();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoadMyTeam(RecoveredMyTeamFromChild event) {
        MyTeamVO myTeam = event.getMyTeam();
        // A team with a missing or empty athlete list is never written to the cache.
        if (myTeam.getAthletesList() != null && !myTeam.getAthletesList().isEmpty()) {
            setClubsInfoByMatch(myTeam);
            myTeam.setAthletesList(sortListById(myTeam.getAthletesList()));
            try {
                // The cache is written after club names and sorting are applied, so later reads in
                // getMyTeam and onLoadScored see the prepared list; a serialization failure is
                // only logged and the with-team event is still posted.
                teamRepositoryDisk.saveMyTeamVOCache(new ObjectMapper().writeValueAsString(myTeam));
            } catch (JsonProcessingException jsonProcessingException) {
                Crashlytics.logException(jsonProcessingException);
            }
            bus.getService().post(new ShowMarketClosedWithTeamEvent());

        } else {
            bus.getService().post(new ShowMarketClosedWithoutTeamEvent());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoadScored(ScoredVO scoredVO) {

        // Scores are merged into the team read from the disk cache, so this depends on a team
        // having been cached earlier.
        String myTeamFromDisk = teamRepositoryDisk.recoverMyTeamVOCache();
        MyTeamVO myTeamVO = null;
        try {
            myTeamVO = new ObjectMapper().readValue(myTeamFromDisk, MyTeamVO.class);
        } catch (IOException jsonProcessingException) {
            Crashlytics.logException(jsonProcessingException);
        }

        // If any piece needed for merging is missing, the flow ends with a generic error event and
        // no matches request is made.
        if (myTeamVO == null ||
                myTeamVO.getAthletesList() == null ||
                myTeamVO.getPositionsVO() == null ||
                myTeamVO.getPositionsVO().getPositionVOList() == null) {

            String teamError = ElravexApplication_.getInstance().getString(R.string.market_closed_team_error);
            bus.getService().post(new GenericErrorEvent(teamError));
            return;
        }

        setClubsInfoByMatch(myTeamVO);

        List<AthleteVO> orderedMyTeamList;
        // With no scored athletes yet, the team's own list is passed through clearAthleteToPartial
        // with the positions, and that result is stored in scoredVO as its scored list.
        if (scoredVO.getScoredAthletesVO() == null) {
            ScoredAthletesVO scoredAthletesVO = new ScoredAthletesVO();
            scoredAthletesVO.setAthleteVOList(myTeamVO.getAthletesList());
            scoredAthletesVO.setAthleteVOList(athleteService.clearAthleteToPartial(scoredAthletesVO.getAthleteVOList(), myTeamVO.getPositionsVO().getPositionVOList()));
            scoredVO.setScoredAthletesVO(scoredAthletesVO);
            orderedMyTeamList = scoredVO.getScoredAthletesVO().getAthleteVOList();
        } else {
            // Otherwise the team list is updated in place with points, scouts and positions taken
            // from the scored list.
            orderedMyTeamList = setScoresAndPositionOfMyTeam(myTeamVO.getAthletesList(), scoredVO.getScoredAthletesVO().getAthleteVOList(), myTeamVO.getPositionsVO().getPositionVOList());
        }

        // sortListById sorts in place and returns the list it was given, and a sum doesn't depend
        // on order, so the total below is the same before or after sorting.
        myTeamVO.setAthletesList(sortListById(orderedMyTeamList));

        myTeamVO.setScore(calculateTotalPartialScore(orderedMyTeamList));

        // The team is handed to the matches request; onRecoverMatchesFromChild reads it back from
        // a RecoverMatchesFromChild event.
        teamRepositoryHttpOld.getMatchesFromChild(myTeamVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverMatchesFromChild(RecoverMatchesFromChild event) {

        MyTeamVO myTeamVO = event.getMyTeamVO();
        MatchesVO matchesVO = event.getMatchesVO();

        // Safe price is set first because the team price is derived from heritage and that safe
        // price.
        myTeamVO.setSafePrice(teamService.calculateSafePriceValue(myTeamVO.getHeritage(), myTeamVO.getAthletesList()));
        event.setTeamPrice(teamService.calculateTeamPrice(myTeamVO.getHeritage(), myTeamVO.getSafePrice()));

        athleteService.setupMatchesOnAthletes(matchesVO, myTeamVO);
        athleteService.setupMatchesDate(matchesVO);
        athleteService.formatAllAthletesByClub(myTeamVO.getAthletesList(), myTeamVO.getClubsVO());
        athleteService.formatListShieldAndName(myTeamVO, myTeamVO.getAthletesList());


        // The same event object, now filled in, is reposted on the service side.
        bus.getService().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromChild handleHttpFailureEvent) {
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

    /**
     * Sums partial points, counting null as zero; e.g. 4.5, null and 2.0 give 6.5, and an empty
     * list gives 0.0.
     */
    private double calculateTotalPartialScore(List<AthleteVO> orderedMyTeamList) {
        double total = 0.0;
        for (AthleteVO athleteVO : orderedMyTeamList) {

            Double pointsNum = athleteVO.getPartialPoints() == null ? 0.0 : athleteVO.getPartialPoints().doubleValue();

            total += pointsNum;
        }
        return total;
    }

    /**
     * Mutates each team athlete in place and returns the same list. hasPlayed is reset to false
     * and becomes true only when an athlete with the same id appears in the scored list; if the
     * scored list holds an id twice, the later entry wins. Work grows with team size times scored
     * size, plus the positions loop.
     */
    List<AthleteVO> setScoresAndPositionOfMyTeam(List<AthleteVO> athleteVOMyTeamList, List<AthleteVO> scoredAthleteList, List<PositionVO> positionVOMyTeamList) {
        for (AthleteVO athleteVOTeam : athleteVOMyTeamList) {
            athleteVOTeam.setHasPlayed(false);

            if (athleteVOTeam.getPicture() != null) {
                // Replaces the FORMATO placeholder in the picture URL with 220x220.
                athleteVOTeam.setPicture(athleteVOTeam.getPicture().replace("FORMATO", "220x220"));
            }

            for (AthleteVO athleteVOScored : scoredAthleteList) {
                if (athleteVOTeam.getAthleteId() == athleteVOScored.getAthleteId()) {
                    athleteVOTeam.setScoutVO(athleteVOScored.getScoutVO());
                    athleteVOTeam.setPartialPoints(athleteVOScored.getPointsNumScored());
                    athleteVOTeam.setHasPlayed(true);
                }
            }

            for (PositionVO positionVO : positionVOMyTeamList) {
                if (athleteVOTeam.getPositionId() == positionVO.getPositionId()) {
                    athleteVOTeam.setPositionName(positionVO.getName());
                    athleteVOTeam.setPositionAbbreviation(positionVO.getAbbreviation());
                }
            }

            scoutService.sortScout(athleteVOTeam);
        }
        return athleteVOMyTeamList;
    }

    List<AthleteVO> sortListByPosition(List<AthleteVO> athleteVOMyTeamList) {
        Collections.sort(athleteVOMyTeamList, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO athleteVOLeft, AthleteVO athleteVORight) {
                int athleteVOLeftPositionId = athleteVOLeft.getPositionId();
                int athleteVORightPositionId = athleteVORight.getPositionId();
                return Integer.compare(athleteVOLeftPositionId, athleteVORightPositionId);

            }
        });
        return athleteVOMyTeamList;
    }

    /**
     * Sorts by athlete id and then by position id. Collections.sort is stable, so the result is
     * grouped by position, with ids ascending inside each group; e.g. id 7 at position 2, id 3 at
     * position 5 and id 5 at position 2 end as 5, 7, 3.
     */
    List<AthleteVO> sortListById(List<AthleteVO> athleteVOMyTeamList) {
        Collections.sort(athleteVOMyTeamList, new Comparator<AthleteVO>() {
            @Override
            public int compare(AthleteVO athleteVOLeft, AthleteVO athleteVORight) {
                int athleteVOLeftId = athleteVOLeft.getAthleteId();
                int athleteVORightId = athleteVORight.getAthleteId();
                return Integer.compare(athleteVOLeftId, athleteVORightId);

            }
        });
        return sortListByPosition(athleteVOMyTeamList);
    }


    /**
     * Copies the name of the club with the matching id onto each athlete that has a match.
     * Athletes without a match keep their current club name, and nothing changes when the club
     * list is missing.
     */
    void setClubsInfoByMatch(MyTeamVO myTeamVO) {
        if (myTeamVO.getClubsVO() == null || myTeamVO.getClubsVO().getClubVOList() == null) {
            return;
        }
        for (AthleteVO athleteVO : myTeamVO.getAthletesList()) {
            if (athleteVO.getMatchVO() != null) {
                for (ClubVO clubVO : myTeamVO.getClubsVO().getClubVOList()) {
                    if (athleteVO.getClubId() == clubVO.getId()) {
                        athleteVO.setClubName(clubVO.getName());
                    }
                }
            }

        }
    }
}
