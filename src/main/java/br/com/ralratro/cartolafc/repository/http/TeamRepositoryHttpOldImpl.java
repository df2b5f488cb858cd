/*
 * Talks to the web service through the pre-retrofit2 API for team work: tactics, highlights,
 * creating and editing teams, clubs, sponsorships, matches, the user's team and saving a line-up.
 * Every method but getTeam passes a retrofit Callback to getInstanceWebServiceElravexAPI() and
 * returns at once; the callback later posts a result object or event on bus.getRepository().
 * Failures post HandleHttpFailureEventFromChild or HandleHttpFailureEventFromParent, depending on
 * the method, so listeners can route errors by type. The three fields must be assigned before any
 * call, which TeamRepositoryHttpOldImpl_.init_ does.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MountedTeamVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.MineLiaVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TacticsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromChild;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.RecoverAllClubsEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllSponsorEvent;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesFromChild;
import br.com.ralratro.cartolafc.model.event.RecoverMatchesFromParentEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMyTeamFromChild;
import br.com.ralratro.cartolafc.model.event.RequestTacticsEvent;
import br.com.ralratro.cartolafc.model.event.TacticsListEvent;
import br.com.ralratro.cartolafc.model.event.TeamMountedSuccessfully;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@Deprecated
public class TeamRepositoryHttpOldImpl implements TeamRepositoryHttpOld{

    /**
     * Null until assigned from outside. Every method dereferences it immediately, so it must be
     * set before the first call.
     */
    public WebServiceManagerOldImpl webServiceManagerImpl;

    /**
     * One object reused by all three tactics methods. Each success calls setTacticVOList on this
     * same instance rather than a fresh one.
     */
    TacticsVO tacticsVO;

    Bus bus;

    /**
     * The only synchronous method: the request runs on the calling thread and its MyTeamVO is
     * returned. If it raises RetrofitError, the stack trace is printed, no event is posted and
     * null is returned, so callers must check for null.
     */
    @Override
    public MyTeamVO getTeam(int idTeam) {

        MyTeamVO teamVO = null;

        try {
            teamVO = webServiceManagerImpl.getInstanceWebServiceElravexAPI().getTeam(idTeam);
        } catch (RetrofitError e) {
            e.printStackTrace();
        }

        return teamVO;

    }

    /**
     * Fills the shared tacticsVO and posts that object itself. Listeners must subscribe to
     * TacticsVO, not to a wrapper event.
     */
    @Override
    public void getTactics() {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getTatics(new Callback<List<TacticVO>>() {

            @Override
            public void success(List<TacticVO> tacticVOList, Response response) {

                tacticsVO.setTacticVOList(tacticVOList);
                bus.getRepository().post(tacticsVO);

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));

            }

        });

    }

    /**
     * Also writes the list into the shared tacticsVO. However, the posted RequestTacticsEvent
     * carries the selected teams and the list directly.
     */
    @Override
    public void getTactics(final List<TeamVO> selectedTeamVOs) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getTatics(new Callback<List<TacticVO>>() {

            @Override
            public void success(List<TacticVO> tacticVOList, Response response) {

                tacticsVO.setTacticVOList(tacticVOList);
                bus.getRepository().post(new RequestTacticsEvent(selectedTeamVOs, tacticVOList));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));

            }

        });

    }

    /**
     * The TacticsListEvent receives the shared tacticsVO instance, alongside the captured myTeamVO
     * and canShowModal.
     */
    @Override
    public void getTacticsList(final boolean canShowModal, final MyTeamVO myTeamVO) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getTatics(new Callback<List<TacticVO>>() {

            @Override
            public void success(List<TacticVO> tacticVOList, Response response) {

                tacticsVO.setTacticVOList(tacticVOList);
                bus.getRepository().post(new TacticsListEvent(tacticsVO, myTeamVO, canShowModal));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));

            }

        });

    }

    @Override
    public void getHighlight() {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getHighlight(new Callback<MineLiaVO>() {

            @Override
            public void success(MineLiaVO mineLia, Response response) {

                // Posts the MineLiaVO itself, with no wrapper event.
                bus.getRepository().post(mineLia);

            }

            @Override
            public void failure(RetrofitError error) {

                // Highlight, create, edit, clubs, sponsorships and recoverMatches failures use the
                // Parent event. The tactics, child, my-team and mount methods use the Child one.
                bus.getRepository().post(new HandleHttpFailureEventFromParent(error));

            }

        });

    }

    /**
     * Posts the raw ResponseMessageVO. editTeam does the same, so a listener cannot tell from the
     * type alone whether it answers a create or an edit.
     */
    @Override
    public void newTeam(TeamVO teamVO) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().newTeam(teamVO, new Callback<ResponseMessageVO>() {

            @Override
            public void success(ResponseMessageVO responseMessageVO, Response response) {

                bus.getRepository().post(responseMessageVO);

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromParent(error));

            }

        });

    }

    @Override
    public void editTeam(TeamVO teamVO) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().editTeam(teamVO, new Callback<ResponseMessageVO>() {

            @Override
            public void success(ResponseMessageVO responseMessageVO, Response response) {

                bus.getRepository().post(responseMessageVO);

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromParent(error));

            }

        });

    }

    /**
     * Only the club list extracted from ClubsVO reaches the event, not the ClubsVO wrapper.
     */
    @Override
    public void recoverClubs() {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().recoverClubs(new Callback<ClubsVO>() {

            @Override
            public void success(ClubsVO clubsVO, Response response) {

                bus.getRepository().post(new RecoverAllClubsEvent(clubsVO.getClubVOList()));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromParent(error));

            }

        });

    }

    @Override
    public void recoverSponsorships() {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().recoverSponsorships(new Callback<SponsorshipsVO>() {

            @Override
            public void success(SponsorshipsVO sponsorshipsVO, Response response) {

                bus.getRepository().post(new RecoverAllSponsorEvent(sponsorshipsVO));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromParent(error));

            }

        });

    }

    /**
     * Same getMatches request as getMatchesFromChild. The two differ only in the success event
     * class and in posting the Parent rather than the Child failure event.
     */
    @Override
    public void recoverMatches(final MyTeamVO myTeamVO) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getMatches(new Callback<MatchesVO>() {

            @Override
            public void success(MatchesVO matchesVO, Response response) {

                bus.getRepository().post(new RecoverMatchesFromParentEvent(matchesVO, myTeamVO));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromParent(error));

            }

        });

    }

    /**
     * Posts RecoverMatchesFromChild with the captured myTeamVO. Failures go out as
     * HandleHttpFailureEventFromChild.
     */
    @Override
    public void getMatchesFromChild(final MyTeamVO myTeamVO) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getMatches(new Callback<MatchesVO>() {

            @Override
            public void success(MatchesVO matchesVO, Response response) {

                bus.getRepository().post(new RecoverMatchesFromChild(matchesVO, myTeamVO));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));

            }

        });

    }

    /**
     * The signed-in user's team of the current round (the server answers that round's team for any
     * round asked), posted as RecoveredMyTeamFromChild.
     */
    @Override
    public void getMyTeamFromChild(int round) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getMyTeam(new Callback<MyTeamVO>() {

            @Override
            public void success(MyTeamVO myTeamVO, Response response) {

                bus.getRepository().post(new RecoveredMyTeamFromChild(myTeamVO));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));

            }

        });

    }

    /**
     * Saves the team's line-up (the athletes' ids, its scheme and captain), posted as
     * TeamMountedSuccessfully with the server's message.
     */
    @Override
    public void mountTeam(final MyTeamVO myTeamVO, int[] athletesIds) {

        // Boxes the int array into a List<Integer> for MountedTeamVO, keeping order: {12, 34}
        // becomes [12, 34]. A null array throws NullPointerException here, before any request is
        // made.
        List<Integer> athleteIdList = new ArrayList<>();
        for (int athleteId : athletesIds) {
            athleteIdList.add(athleteId);
        }
        // Scheme id and captain id are read now, at call time, so later changes to myTeamVO do not
        // alter what is sent. A null getTeamVO() throws before the request.
        MountedTeamVO mountedTeamVO = new MountedTeamVO(athleteIdList, myTeamVO.getTeamVO().getSchemeId(), myTeamVO.getCaptainId());

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().mountTeam(mountedTeamVO, new Callback<ResponseMessageVO>() {

            @Override
            public void success(ResponseMessageVO responseMessageVO, Response response) {

                // The success event pairs the server's message with the same myTeamVO passed in.
                bus.getRepository().post(new TeamMountedSuccessfully(myTeamVO, responseMessageVO));

            }

            @Override
            public void failure(RetrofitError error) {

                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));

            }

        });

    }

}
